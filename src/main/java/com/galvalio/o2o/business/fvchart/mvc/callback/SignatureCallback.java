package com.galvalio.o2o.business.fvchart.mvc.callback;

import com.galvalio.o2o.business.fvchart.model.FVChatSignatureModel;

/**
 * The result of a request for the chat signature.
 */
public interface SignatureCallback {

    void onSuccess(FVChatSignatureModel.FVChatSignatureDataModel data);

    void onFailure();
}

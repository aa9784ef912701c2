package com.galvalio.pay.sub.base.http;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;

/**
 * Server response of the card pages: status and message plus the payload under "data", with a
 * null-safe success check.
 */
public class Response<T> extends com.galvalio.o2ocommon.base.http.Response<T> {

    /**
     * True when the response arrived and its status is a success status.
     */
    public static boolean isSuccess(BaseErrorModel model) {
        return model != null && ResponseUtils.isSuccess(model.getStatus());
    }
}

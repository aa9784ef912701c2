package com.galvalio.o2o.business.fvchart.helper;

import android.text.TextUtils;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.business.fvchart.model.FVChatSignatureModel;
import com.galvalio.o2o.business.fvchart.mvc.callback.SignatureCallback;
import com.galvalio.o2o.business.fvchart.request.FVChatSignatureRequest;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.udid.UDIDUtil;

/**
 * Keeps the chat signature of the rooms: who the chat knows the user as (the user id, or the
 * device's id without a login) and the signature that lets them in.
 */
public class FVChatSignatureManager {

    private static final FVChatSignatureManager INSTANCE = new FVChatSignatureManager();

    private String identifier = "";
    private String userSig = "";

    public static FVChatSignatureManager getInstance() {
        return INSTANCE;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getUserSig() {
        return userSig;
    }

    /**
     * Asks the server for a signature and keeps it; an answer without a signature fails.
     */
    public static void requestSignature(final SignatureCallback callback) {
        String id = GalvalioAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(id)) {
            id = UDIDUtil.getUdid(AppContextHolder.getContext());
        }
        FVChatSignatureRequest request = new FVChatSignatureRequest();
        request.setIdentifier(id);
        request.setDataCallback(new DataCallback<FVChatSignatureModel>() {
            @Override
            public void onDataCallback(FVChatSignatureModel model) {
                if (model == null || !ResponseUtils.isSuccess(model.getStatus()) || model.getData() == null
                        || TextUtils.isEmpty(model.getData().getSignature())) {
                    callback.onFailure();
                    return;
                }
                INSTANCE.identifier = model.getData().getIdentifier();
                INSTANCE.userSig = model.getData().getSignature();
                callback.onSuccess(model.getData());
            }
        }).build().start();
    }
}

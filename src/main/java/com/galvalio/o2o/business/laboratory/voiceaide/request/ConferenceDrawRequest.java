/*
 * Sends the signed-in user's member id and phone number to the conference draw endpoint and parses
 * the reply as a VoiceAideResultModel, with error toasts turned off.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideResultModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ConferenceDrawRequest  extends AccountRequest<VoiceAideResultModel>{
    private final String memberIdKey  ="memberId";
    private final String phoneNoKey  ="phoneNo";

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        // Hands the raw callback to the typed setCallback, whose super call reaches the base
        // implementation without looping back here.
        return setCallback(callback);
    }

    public ConferenceDrawRequest() {
        setIsNeedToastError(false);
        setMethod(1);
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // Written with params.put rather than checkNullAndSet, after the parent has already added
        // memberId from the same account call.
        params.put(memberIdKey,WandaAccountManager.getInstance().getUserId());
        // The phone number comes from the account manager when parameters are built, not when the
        // request is constructed.
        params.put(phoneNoKey,WandaAccountManager.getInstance().getUserPhone());
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }


    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/innovation/v1/conference/draw";
    }

    @Override
    protected Class<VoiceAideResultModel> getResponseClass() {
        return VoiceAideResultModel.class;
    }

    public ConferenceDrawRequest setCallback(DataCallback<VoiceAideResultModel> callback) {
        super.setDataCallback(callback);
        return this;
    }
}

/*
 * Fetches card details from the v2 cardDetail endpoint, the same path MemberCardRequest uses, but
 * fills in most parameters itself. The login token, city and plaza come from the ApiRequest base,
 * and the phone number comes from WandaAccountManager. Only bizId comes from the caller, and the
 * reply is parsed as FFMemberModel.
 */
package com.galvalio.o2o.business.member.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.member.model.FFMemberModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 获取卡信息
 * 
 */
public class FFMemberRequestBuilder extends ApiRequest<FFMemberModel> {

    private String bizId;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    public FFMemberRequestBuilder() {
        setMethod(0);
    }

    public FFMemberRequestBuilder withDataCallback(DataCallback<FFMemberModel> callback) {
        this.setDataCallback(callback);
        return this;
    }

    @Override
    protected java.lang.String getUrl() {
        return getServerApiUrl() + "/ffan/v2/member/cardDetail";
    }

    @Override
    protected Class<FFMemberModel> getResponseClass() {
        return FFMemberModel.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // These values are read when setParams runs, not when the builder is created. A change of
        // city, plaza or account in between therefore shows up in the parameters.
        checkNullAndSet(params, "pLoginToken", getPlatformLoginToken());
        checkNullAndSet(params, "mobile", WandaAccountManager.getInstance().getUserPhone());
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "plazaId", getPlazaId());
        checkNullAndSet(params, "bizId", bizId);
    }

    public FFMemberRequestBuilder setBizId(String bizId) {
        this.bizId = bizId;
        return this;
    }


}

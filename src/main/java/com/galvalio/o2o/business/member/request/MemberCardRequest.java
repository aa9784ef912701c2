/*
 * Fetches one card's details from the v2 cardDetail endpoint. The caller supplies bizId and the
 * platform login token through chained setters, and setParams reads the phone number from
 * WandaAccountManager when it runs. The reply is parsed as MemberCardDetailDataModel.
 */
package com.galvalio.o2o.business.member.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.member.model.MemberCardDetailDataModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 
 * 获取会员卡
 */
public class MemberCardRequest extends ApiRequest<MemberCardDetailDataModel> {
    private String bizId;
    /**
     * FFMemberRequestBuilder reads its token from the base class, but this request sends only the
     * token passed to setPLoginToken. That token stays null until the setter is called.
     */
    private String pLoginToken;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v2/member/cardDetail";
    }

    @Override
    protected Class<MemberCardDetailDataModel> getResponseClass() {
        return MemberCardDetailDataModel.class;
    }

    public MemberCardRequest setBizId(String bizId) {
        this.bizId = bizId;
        return this;
    }

    public MemberCardRequest setPLoginToken(String pLoginToken) {
        this.pLoginToken = pLoginToken;
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "bizId", bizId);
        checkNullAndSet(params, "pLoginToken", pLoginToken);
        checkNullAndSet(params, "mobile", WandaAccountManager.getInstance().getUserPhone());
    }

    public MemberCardRequest withDataCallback(DataCallback<MemberCardDetailDataModel> callback) {
        this.setDataCallback(callback);
        return this;
    }


}

/*
 * Requests the v5 card pack and parses the reply as MyMemberCardModelV5. It takes no caller input:
 * setParams gathers the token, platform user id, city, uid and phone when the request is
 * assembled.
 */
package com.galvalio.o2o.business.member.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.member.model.MyMemberCardModelV5;
import com.mirero.account.WandaAccountManager;

/**
 * 
 * 卡包请求
 */
public class MyMemberCardRequest extends ApiRequest<MyMemberCardModelV5> {
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected java.lang.String getUrl() {
        return getServerApiUrl() + "/ffan/v5/member/myCardPack";
    }

    @Override
    protected Class<MyMemberCardModelV5> getResponseClass() {
        return MyMemberCardModelV5.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // These are the same five keys, in the same order, that MyMemberCardV4RequestBuilder
        // sends; the two classes differ in path version and response model.
        checkNullAndSet(params, "pLoginToken", getPlatformLoginToken());
        checkNullAndSet(params, "puid", getPlatformUserId());
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "phone", WandaAccountManager.getInstance().getUserPhone());
    }
}

/*
 * Requests the v4 card pack for the signed-in user and parses the reply as MyMemberCardV4Model.
 * All five parameters are taken from the ApiRequest base and WandaAccountManager at the moment
 * setParams runs.
 */
package com.galvalio.o2o.business.member.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.member.model.MyMemberCardV4Model;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class MyMemberCardV4RequestBuilder extends ApiRequest<MyMemberCardV4Model> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    public MyMemberCardV4RequestBuilder() {
        setMethod(0);
    }

    @Override
    protected java.lang.String getUrl() {
        return getServerApiUrl() + "/ffan/v4/member/myCardPack";
    }

    @Override
    protected Class<MyMemberCardV4Model> getResponseClass() {
        return MyMemberCardV4Model.class;
    }

    /**
     * This class overrides setDataCallback instead of adding a withDataCallback helper. The result
     * is typed as GsonRequestBuilder, which ApiRequest must extend for return this to compile, so
     * anything chained afterwards only sees GsonRequestBuilder methods.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<MyMemberCardV4Model> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "pLoginToken", getPlatformLoginToken());
        checkNullAndSet(params, "puid", getPlatformUserId());
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "phone", WandaAccountManager.getInstance().getUserPhone());
    }
}

/*
 * Asks the sign-in service whether the current user has already signed in, sending the uid and the
 * platform login token read when parameters are built. The reply is parsed into IsSiginResultModel
 * and delivered to the typed callback. No state is kept, so each instance queries for whoever is
 * logged in at that moment.
 */
package com.galvalio.o2o.business.coin.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.coin.model.IsSiginResultModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 查询是否已签到
 */
public class IsSignInRequest extends ApiRequest<IsSiginResultModel> {

    /**
     * API具体路径URL
     */
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/signin/v1/signinfront/isSignIned";
    }

    /**
     * 对应URL返回的Model类型
     */
    @Override
    protected Class<IsSiginResultModel> getResponseClass() {
        return IsSiginResultModel.class;
    }

    /**
     * 设置请求方式GET/POST
     */
    public IsSignInRequest() {
        setMethod(0);
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // The uid comes from the inherited getter, while the token comes from the account manager
        // singleton.
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "ploginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
    }

    /**
     * 设置请求成功的回调函数
     */
    public IsSignInRequest setResultCallback(DataCallback<IsSiginResultModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return setResultCallback(dataCallback);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
}

/*
 * Performs the sign-in call on the sign-in service, using method code 1 like the exchange request,
 * while the check in IsSignInRequest uses 0. Every parameter is read when parameters are built:
 * the uid, the platform login token, the platform user id and the device's current network ip,
 * plus fixed source and origin values. The reply is parsed into SignInResultModel for the typed
 * callback.
 */
package com.galvalio.o2o.business.coin.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.coin.model.SignInResultModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.NetworkInfoHelper;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 签到请求
 */
public class SignInRequest extends ApiRequest<SignInResultModel> {

    /**
     * API具体路径URL
     */
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/signin/v1/signinfront/doSignIn";
    }

    /**
     * 对应URL返回的Model类型
     */
    @Override
    protected Class<SignInResultModel> getResponseClass() {
        return SignInResultModel.class;
    }

    /**
     * 设置请求方式GET/POST
     */
    public SignInRequest() {
        setMethod(1);
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        //用户ID
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "loginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
        // The same platform login token is sent under both loginToken and ploginToken.
        checkNullAndSet(params, "ploginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
        checkNullAndSet(params, "source", 1);
        checkNullAndSet(params, "origin", "app");
        // The ip is looked up from the current network each time parameters are built, so it
        // follows the connection in use at send time.
        checkNullAndSet(params, "ip", NetworkInfoHelper.getIpAddressByNetwork(AppContextHolder.getContext()));
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
    }

    /**
     * 设置请求成功的回调函数
     */
    public SignInRequest setResultCallback(DataCallback<SignInResultModel> dataCallback) {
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

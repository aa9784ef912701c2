/*
 * Fetches the coin rules from the shared member coin path under key 4 and sends no arg JSON,
 * unlike the mission rule request, which uses key 256 and a serialized arg. Every parameter is
 * fixed except the login token, which is read from the account manager when parameters are built.
 * The reply is parsed into CoinRuleResultModel for the typed callback.
 */
package com.galvalio.o2o.business.coin.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.coin.model.CoinRuleResultModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 金币规则说明
 */
public class CoinRuleRequest extends ApiRequest<CoinRuleResultModel> {

    /**
     * API具体路径URL
     */
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/whalecoin";
    }

    /**
     * 对应URL返回的Model类型
     */
    @Override
    protected Class<CoinRuleResultModel> getResponseClass() {
        return CoinRuleResultModel.class;
    }

    /**
     * 设置请求方式GET/POST
     */
    public CoinRuleRequest() {
        setMethod(0);
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "key", "4");
        checkNullAndSet(params, "ploginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
        // The mock flag is always sent as the string 0, and this is the only request here that
        // sends it.
        checkNullAndSet(params, "mock", "0");
    }

    /**
     * 设置请求成功的回调函数
     */
    public CoinRuleRequest setResultCallback(DataCallback<CoinRuleResultModel> dataCallback) {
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

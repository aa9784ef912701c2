/*
 * Exchanges a WeChat OAuth code for an access token through a GET to WeChat's public
 * oauth2/access_token endpoint, parsed into a WxDataModel. It extends TertiaryApiRequest and takes
 * its request config from ApiContextHolder. setParams reads the app id and app secret from string
 * resources, then adds the caller's code and a fixed grant type.
 */
package com.galvalio.account.h;

import com.galvalio.account.R;
import com.galvalio.account.model.WxDataModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.TertiaryApiRequest;
import com.mirero.account.cache.ApiContextHolder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RequestConfig;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取微信token的请求数据类
 */
public class WxAccessTokenRequest extends TertiaryApiRequest<WxDataModel> {

    private String code;

    public WxAccessTokenRequest() {
        setMethod(0); // GET
    }

    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withCallback(callback);
    }

    protected RequestConfig getApiContext() {
        return ApiContextHolder.getInstance().getApiContext();
    }

    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    /**
     * Absolute URL, so unlike the member requests it ignores getServerApiUrl.
     */
    protected String getUrl() {
        return "https://api.weixin.qq.com/sns/oauth2/access_token";
    }

    protected Class<WxDataModel> getResponseClass() {
        return WxDataModel.class;
    }

    public WxAccessTokenRequest withCallback(DataCallback<WxDataModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public WxAccessTokenRequest setCode(String code) {
        this.code = code;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("appid", AppContextHolder.getContext().getString(R.string.sns_wechat_appid));
        params.put("secret", AppContextHolder.getContext().getString(R.string.sns_wechat_appkey));
        params.put("code", code);
        // authorization_code is the OAuth 2.0 grant type that trades the code for an access token.
        params.put("grant_type", "authorization_code");
    }


}

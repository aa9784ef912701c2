/*
 * Requests a login URL for web authorization at /kyh/v1/credit/loginURL. Callers chain
 * setRedirectUrl, setErrorPageUrl and setDataCallback; setParams then sends both URLs plus a fresh
 * random serial number, and the reply is parsed into KuaiyiHuaH5AuthModel.
 */
package com.galvalio.pay.sub.kuaiyihua.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaH5AuthModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.UUID;

public class KuaiyiHuaH5AuthRequestBuilder extends KuaiyihuaBaseRequest<KuaiyiHuaH5AuthModel> {

    private String redirectUrl; //授权后返回地址
    private String errorPageUrl; //授权失败重定向地址

    public KuaiyiHuaH5AuthRequestBuilder() {
        setMethod(0);
    }

    public KuaiyiHuaH5AuthRequestBuilder setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
        return this;
    }

    public KuaiyiHuaH5AuthRequestBuilder setErrorPageUrl(String errorPageUrl) {
        this.errorPageUrl = errorPageUrl;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/kyh/v1/credit/loginURL";
    }

    @Override
    protected Class<KuaiyiHuaH5AuthModel> getResponseClass() {
        return KuaiyiHuaH5AuthModel.class;
    }

    @Override
    public KuaiyiHuaH5AuthRequestBuilder setDataCallback(DataCallback<KuaiyiHuaH5AuthModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Both URLs stay null until their setters are called.
        checkNullAndSet(params, "redirectUrl", redirectUrl);
        checkNullAndSet(params, "errorPageUrl", errorPageUrl);
        // A new random UUID is generated on each setParams call, so two builds of the parameters
        // never carry the same serial number.
        checkNullAndSet(params, "serialNum", UUID.randomUUID().toString());
    }
}

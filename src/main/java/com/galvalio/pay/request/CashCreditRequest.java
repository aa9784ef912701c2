package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.model.KuaiyiHuaH5AuthModel;
import com.galvalio.pay.sub.kuaiyihua.request.KuaiyihuaBaseRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import java.util.UUID;

/**
 * Asks for the signed H5 address of a credit page, returning to the target or error page.
 */
public class CashCreditRequest extends KuaiyihuaBaseRequest<KuaiyiHuaH5AuthModel> {

    private String redirectUrl;
    private String errorPageUrl;

    public CashCreditRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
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
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "redirectUrl", redirectUrl);
        checkNullAndSet(params, "errorPageUrl", errorPageUrl);
        checkNullAndSet(params, "serialNum", UUID.randomUUID().toString());
    }

    public CashCreditRequest setRedUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
        return this;
    }

    public CashCreditRequest setTargetUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
        return this;
    }

    public CashCreditRequest setErrUrl(String errorPageUrl) {
        this.errorPageUrl = errorPageUrl;
        return this;
    }

    public CashCreditRequest setErrorUrl(String errorPageUrl) {
        this.errorPageUrl = errorPageUrl;
        return this;
    }
}

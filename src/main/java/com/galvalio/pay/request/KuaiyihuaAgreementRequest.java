package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.model.CreditAgreeMent;
import com.galvalio.pay.sub.kuaiyihua.request.KuaiyihuaBaseRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the credit agreement texts.
 */
public class KuaiyihuaAgreementRequest extends KuaiyihuaBaseRequest<CreditAgreeMent> {

    public KuaiyihuaAgreementRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/kyh/v1/credit/creditAgreeMent";
    }

    @Override
    protected Class<CreditAgreeMent> getResponseClass() {
        return CreditAgreeMent.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "osName", "android");
        checkNullAndSet(params, "osVersion", android.os.Build.VERSION.RELEASE);
    }
}

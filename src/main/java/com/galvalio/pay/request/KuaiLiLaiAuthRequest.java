package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.KuaiLiLaiH5AuthModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Asks for the signed parameters of the loan H5 page of a merchant.
 */
public class KuaiLiLaiAuthRequest extends SimpleApiRequest<KuaiLiLaiH5AuthModel> {

    private String merchantCode;

    public KuaiLiLaiAuthRequest(String merchantCode) {
        setMethod(1);
        this.merchantCode = merchantCode;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/bill99/pkiEncrypt";
    }

    @Override
    protected Class<KuaiLiLaiH5AuthModel> getResponseClass() {
        return KuaiLiLaiH5AuthModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "merchantCode", merchantCode);
        checkNullAndSet(params, "extendsion", buildExtension());
    }

    // Same extension as KuaiLiLaiH5AuthRequest.
    private String buildExtension() {
        Map<String, Object> extension = new HashMap<>();
        extension.put("errorPageUrl", "https://www.99bill.com/seashell/webapp/2016-k2f/#!/page/error.html");
        extension.put("requestTime", String.valueOf(System.currentTimeMillis()));
        extension.put("remark", "");
        extension.put("serialNum", UUID.randomUUID().toString());
        extension.put("redirectUrl", "https://www.99bill.com/seashell/webapp/2016-k2f/default.html");
        extension.put("memberCode", "PWID:" + WandaAccountManager.getInstance().getPwid());
        return GsonProvider.getGson().toJson(extension);
    }
}

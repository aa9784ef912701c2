package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.pay.sub.main.model.AuthRequiredH5Model;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 授权参数: the signed parameters (extendsion, digitalEnvelope, signData) that an auth-required
 * H5 page is opened with. Built like KuaiLiLaiH5AuthRequest; the page url is the redirect target.
 */
public class AuthInfoRequest extends ApiRequest<AuthRequiredH5Model> {

    private String merchantCode;
    private String redirectUrl;

    public AuthInfoRequest(String merchantCode, String redirectUrl) {
        this.merchantCode = merchantCode;
        this.redirectUrl = redirectUrl;
        setMethod(1);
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
    protected Class<AuthRequiredH5Model> getResponseClass() {
        return AuthRequiredH5Model.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "merchantCode", merchantCode);
        checkNullAndSet(params, "extendsion", buildExtension());
    }

    private String buildExtension() {
        Map<String, Object> extension = new HashMap<>();
        extension.put("requestTime", String.valueOf(System.currentTimeMillis()));
        extension.put("remark", "");
        extension.put("serialNum", UUID.randomUUID().toString());
        extension.put("redirectUrl", redirectUrl);
        extension.put("memberCode", "PWID:" + WandaAccountManager.getInstance().getPwid());
        return GsonProvider.getGson().toJson(extension);
    }
}

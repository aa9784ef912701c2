/*
 * Builds a request to the pkiEncrypt endpoint that sends a merchant code and an extension JSON
 * string. The extension holds the redirect and error page URLs, a timestamp, a random serial
 * number and the signed-in user's PWID. The setters return this so calls can be chained. The
 * extension is rebuilt each time setParams runs.
 */
package com.galvalio.pay.sub.main.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.pay.sub.main.model.KuaiLiLaiH5AuthModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * <快乐啦跳转H5授权请求>
 */
public class KuaiLiLaiH5AuthRequest extends ApiRequest<KuaiLiLaiH5AuthModel> {

    private String merchantCode;
    private String redirectUrl;
    private String errorPageUrl;

    /**
     * Default redirect and error pages, kept unless a non-empty URL is passed to the matching
     * setter.
     */
    public KuaiLiLaiH5AuthRequest() {
        redirectUrl = "https://www.99bill.com/seashell/webapp/2016-k2f/default.html";
        errorPageUrl = "https://www.99bill.com/seashell/webapp/2016-k2f/#!/page/error.html";

        setMethod(1);
    }

    public KuaiLiLaiH5AuthRequest setMerchantCode(String merchantCode){
        this.merchantCode = merchantCode;
        return this;
    }

    public KuaiLiLaiH5AuthRequest setRedirectUrl(String redirectUrl) {
        // TextUtils.isEmpty is true for null and for a zero-length string, so either one keeps the
        // current URL instead of clearing it.
        if(!TextUtils.isEmpty(redirectUrl)) {
            this.redirectUrl = redirectUrl;
        }
        return this;
    }

    public KuaiLiLaiH5AuthRequest setErrorPageUrl(String errorPageUrl){
        if(!TextUtils.isEmpty(errorPageUrl)) {
            this.errorPageUrl = errorPageUrl;
        }
        return this;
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
    public KuaiLiLaiH5AuthRequest setDataCallback(DataCallback<KuaiLiLaiH5AuthModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "merchantCode", merchantCode);
        // The extension goes out as one JSON string under the key extendsion, not as nested
        // fields.
        checkNullAndSet(params, "extendsion", buildExtension());
    }

    private String buildExtension(){
        Map<String, Object> extension = new HashMap<>();
        extension.put("errorPageUrl", errorPageUrl);//错误回跳页面
        // requestTime and serialNum are computed on every call, so two sends of the same request
        // object carry different values.
        extension.put("requestTime", String.valueOf(System.currentTimeMillis()));
        extension.put("remark", "");
        extension.put("serialNum", UUID.randomUUID().toString());
        extension.put("redirectUrl", redirectUrl);
        extension.put("memberCode", "PWID:" + WandaAccountManager.getInstance().getPwid());

        return GsonProvider.getGson().toJson(extension);
    }
}

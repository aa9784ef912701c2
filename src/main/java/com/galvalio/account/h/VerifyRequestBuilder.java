/*
 * Builds a POST request to /ffan/v2/auth/bind, parsed into a BindThirdRemoteModel. It carries a
 * third-party sign id, open id, verification code, phone number and business id. Callers chain the
 * setters and withCallback. It extends ApiRequest directly, so no member-base appid is added.
 */
package com.galvalio.account.h;

import com.galvalio.account.model.BindThirdRemoteModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class VerifyRequestBuilder extends ApiRequest<BindThirdRemoteModel> {

    private String openId;

    private String verifyCode;

    private String phoneNum;

    private String bizId;

    /**
     * Primitive int, which defaults to 0 when setThirdSignId is never called.
     */
    private int thirdSignId;

    public VerifyRequestBuilder() {
        setMethod(1); // POST
    }

    /**
     * This raw override delegates to the typed withCallback, which calls the superclass setter, so
     * no recursion occurs.
     */
    public GsonRequestBuilder setDataCallback(DataCallback callback){
        return withCallback(callback);
    }

    public  int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v2/auth/bind";
    }

    protected Class<BindThirdRemoteModel> getResponseClass() {
        return BindThirdRemoteModel.class;
    }

    public VerifyRequestBuilder withCallback(DataCallback<BindThirdRemoteModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public VerifyRequestBuilder setThirdSignId(int thirdSignId) {
        this.thirdSignId = thirdSignId;
        return this;
    }

    public VerifyRequestBuilder setOpenId(String openid) {
        this.openId = openid;
        return this;
    }

    public VerifyRequestBuilder setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    public VerifyRequestBuilder setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
    }

    public VerifyRequestBuilder setBizId(String bizId) {
        this.bizId = bizId;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // Put directly, unlike ThirdBindRequestBuilder, which passes the same id through
        // checkNullAndSet; here the key is always present.
        params.put("thirdSignId", thirdSignId);
        checkNullAndSet(params, "openId", openId);
        // The key is lowercase verifycode here, whereas the member verification requests use
        // verifyCode.
        checkNullAndSet(params, "verifycode", verifyCode);
        checkNullAndSet(params, "phoneNum", phoneNum);
        checkNullAndSet(params, "bizId", bizId);
    }

}

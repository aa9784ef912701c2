/*
 * Builds a GET request to /ffan/v1/member/verification that submits a mobile number, its
 * verification code and a numeric type, parsed as BaseErrorModel. It extends the member base, so
 * super.setParams adds the fixed appid, and the constructor turns the risk-control status flag on.
 * Setters chain and end with withCallback.
 */
package com.galvalio.account.h;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 校验验证码请求数据类
 */
public class VerifyCodeRequest extends BaseMemberRequest<BaseErrorModel> {

    private String pLoginToken;
    private String mobile;
    private String verifyCode;
    /**
     * Primitive int, so it is sent as 0 when setType is never called.
     */
    private int type;
    public VerifyCodeRequest() {
        setMethod(0); // GET
        setRiskControlStatus(true);
    }

    public GsonRequestBuilder setDataCallback(DataCallback callback){
        return withCallback(callback);
    }

    public  int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/verification";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public VerifyCodeRequest withCallback(DataCallback<BaseErrorModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public VerifyCodeRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public VerifyCodeRequest setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    public VerifyCodeRequest setPLoginToken(String pLoginToken){
        this.pLoginToken = pLoginToken;
        return this;
    }

    public VerifyCodeRequest setType(int type){
         this.type = type;
         return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params){
        super.setParams(params);
        // mobile and verifyCode are put without a null check.
        params.put("mobile", mobile);
        params.put("verifyCode", verifyCode);
        params.put("type", type);
        // TextUtils.isEmpty covers both null and the empty string, so pLoginToken is left out
        // entirely in either case.
        if(!TextUtils.isEmpty(pLoginToken)){
            params.put("pLoginToken", pLoginToken);
        }
    }
}

/*
 * Builds a PUT request to /ffan/v1/member/resetpass carrying a user name, verification code and
 * new password, parsed as BaseErrorModel. It extends the member base, so super.setParams adds the
 * fixed appid first, and the constructor turns on the risk-control status flag.
 */
package com.galvalio.account.h;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 重置密码请求类
 */
public class ResetPwdRequest extends BaseMemberRequest<BaseErrorModel> {

    private String userName;
    private String verifyCode;
    private String newPwd;

    public ResetPwdRequest() {
        setMethod(2); // PUT
        setRiskControlStatus(true);
    }

    /**
     * Raw entry point that delegates to the chainable typed withCallback.
     */
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withCallback(callback);
    }

    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/resetpass";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public ResetPwdRequest withCallback(DataCallback<BaseErrorModel> callback) {
        super.setDataCallback(callback);
        return this;

    }

    /**
     * Setters return this, so the request can be built in one chain ending in withCallback.
     */
    public ResetPwdRequest setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public ResetPwdRequest setVerifyCode(String verifyCode) {
         this.verifyCode = verifyCode;
         return this;
    }

    public ResetPwdRequest setNewPwd(String newPwd) {
        this.newPwd = newPwd;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params){
        super.setParams(params);
        // Unlike ChangePasswordRequest, these three keys are put unconditionally, so a setter that
        // was never called passes null to put.
        params.put("userName", userName);
        params.put("verifyCode", verifyCode);
        params.put("newPwd", newPwd);
    }

}

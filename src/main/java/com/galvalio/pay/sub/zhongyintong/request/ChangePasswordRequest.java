/*
 * Sends a payment password change, with the reply read as a plain StatusModel. The old password,
 * the new one and its repetition come in through chained setters and are added after the inherited
 * uid when parameters are built. Two alias setters write the same fields, and one of them fills
 * both new-password fields at once.
 */
package com.galvalio.pay.sub.zhongyintong.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 修改支付密码
    说明：当前帐号修改中银通支付密码
    URL：/ocard-xapi/v1/zyt/changePasswd
    请求方式：post
 */
public class ChangePasswordRequest extends ZhongyinTongBaseRequest<StatusModel> {
    private String oldPass;
    private String newPass;
    private String newPassRe;
    public ChangePasswordRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ocard-xapi/v1/zyt/changePasswd";
    }

    @Override
    protected Class<StatusModel> getResponseClass() {
        return StatusModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The three fields are read here, at build time, so every setter call has to happen before
        // the request is sent.
        super.setParams(params);
        checkNullAndSet(params, "oldPass", oldPass);
        checkNullAndSet(params, "newPass", newPass);
        checkNullAndSet(params, "newPassRe", newPassRe);
    }

    @Override
    public ChangePasswordRequest setDataCallback(DataCallback<StatusModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public ChangePasswordRequest setOldPass(String oldPass) {
        this.oldPass = oldPass;
        return this;
    }

    public ChangePasswordRequest setNewPassRe(String newPassRe) {
        this.newPassRe = newPassRe;
        return this;
    }

    public ChangePasswordRequest setNewPass(String newPass) {
        this.newPass = newPass;
        return this;
    }

    /**
     * Alias for setOldPass; both write the same field, so whichever is called last decides the
     * value sent.
     */
    public ChangePasswordRequest setOldPayPwd(String oldPayPwd) {
        return setOldPass(oldPayPwd);
    }

    /** The new password, already confirmed: sent as the new one and its repetition. */
    public ChangePasswordRequest setNewPayPwd(String newPayPwd) {
        return setNewPass(newPayPwd).setNewPassRe(newPayPwd);
    }
}

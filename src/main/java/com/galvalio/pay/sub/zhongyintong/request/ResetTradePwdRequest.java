/*
 * Resets the payment password, with the reply as a StatusModel. The new password, its repetition
 * and three verification values are set through chained setters. They are added after the
 * inherited uid when parameters are built.
 */
package com.galvalio.pay.sub.zhongyintong.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 重置用户中银通支付密码
 */
public class ResetTradePwdRequest extends ZhongyinTongBaseRequest<StatusModel>{

    /**
     * 开始接口相关参数
     */
    private String idCode;//    验证码
    private String newPassRe;//    新支付密码（跟确认密码保持一致）
    private String newPass;//	新支付密码
    private String pin;//	短信验证码
    private String verifyCode;//	图片验证码
    /**
     * 结束接口相关参数
     */
    public ResetTradePwdRequest() {
        // Method code 1 is the code the password-change request documents as post.
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ocard-xapi/v1/zyt/resetPasswd";
    }

    @Override
    protected Class<StatusModel> getResponseClass() {
        return StatusModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // All five fields are read here in one pass; a setter that was never called leaves its
        // field null, and that null is what reaches checkNullAndSet.
        super.setParams(params);
        checkNullAndSet(params, "idCode", idCode);
        checkNullAndSet(params, "newPass", newPass);
        checkNullAndSet(params, "newPassRe", newPassRe);
        checkNullAndSet(params, "pin", pin);
        checkNullAndSet(params, "verifyCode", verifyCode);
    }

    @Override
    public ResetTradePwdRequest setDataCallback(DataCallback<StatusModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public ResetTradePwdRequest setIdCode(String idCode) {
        this.idCode = idCode;
        return this;
    }

    public ResetTradePwdRequest setNewPassRe(String newPassRe) {
        this.newPassRe = newPassRe;
        return this;
    }

    public ResetTradePwdRequest setNewPass(String newPass) {
        this.newPass = newPass;
        return this;
    }

    public ResetTradePwdRequest setPin(String pin) {
        this.pin = pin;
        return this;
    }

    public ResetTradePwdRequest setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}

package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.zhongyintong.request.ZhongyinTongBaseRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Resets the cloud pay card trade password after SMS verification by the server.
 */
public class ZhongyinTongResetPasswordRequest extends ZhongyinTongBaseRequest<BaseErrorModel> {

    private String newPassword;
    private String renewPassword;
    private String cardId;
    private String payPassword;
    private String smsCode;

    public ZhongyinTongResetPasswordRequest() {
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
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "newPass", newPassword);
        checkNullAndSet(params, "newPassRe", renewPassword);
        checkNullAndSet(params, "idCode", cardId);
        checkNullAndSet(params, "payPwd", payPassword);
        checkNullAndSet(params, "pin", smsCode);
    }

    public ZhongyinTongResetPasswordRequest setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    public ZhongyinTongResetPasswordRequest setRenewPassword(String renewPassword) {
        this.renewPassword = renewPassword;
        return this;
    }

    public ZhongyinTongResetPasswordRequest setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public ZhongyinTongResetPasswordRequest setPayPassword(String payPassword) {
        this.payPassword = payPassword;
        return this;
    }

    public ZhongyinTongResetPasswordRequest setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }
}

package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 验证本人信息: has the server check the card holder's card number, phone, ID number and SMS
 * code before the pay password is reset.
 */
public class VerifyIdentityRequest extends SimpleApiRequest<StatusModel> {

    private String bankCardNo;
    private String mobile;
    private String idCardNo;
    private String smsCode;

    public VerifyIdentityRequest() {
        setMethod(1);
        setRiskControlStatus(true);
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v2/authCard";
    }

    @Override
    protected Class<StatusModel> getResponseClass() {
        return StatusModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "bankCardNo", bankCardNo);
        checkNullAndSet(params, "phone", mobile);
        checkNullAndSet(params, "idCard", idCardNo);
        checkNullAndSet(params, "verifyCode", smsCode);
    }
}

package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Has the server verify the card holder's details and SMS code.
 */
public class VerifyUserInfoRequest extends SimpleApiRequest<BaseErrorModel> {

    private String bankCardNo;
    private String phone;
    private String idNumber;
    private String smsCode;

    public VerifyUserInfoRequest() {
        setMethod(1);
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
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "bankCardNo", bankCardNo);
        checkNullAndSet(params, "phone", phone);
        checkNullAndSet(params, "idCard", idNumber);
        checkNullAndSet(params, "verifyCode", smsCode);
    }

    public VerifyUserInfoRequest setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
        return this;
    }

    public VerifyUserInfoRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public VerifyUserInfoRequest setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;
    }

    public VerifyUserInfoRequest setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }
}

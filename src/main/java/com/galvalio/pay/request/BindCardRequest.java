package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.BankCardIdModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Binds a bank card to the user; the server verifies the card details.
 */
public class BindCardRequest extends SimpleApiRequest<BankCardIdModel> {

    private String cardNumber;
    private String bankId;
    private String cardType;
    private String cvv2;
    private String userId;
    private String cardHolder;
    private String mobile;
    private String validity;

    public BindCardRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v2/bankCards";
    }

    @Override
    protected Class<BankCardIdModel> getResponseClass() {
        return BankCardIdModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "bankCardNo", cardNumber);
        checkNullAndSet(params, "bankId", bankId);
        checkNullAndSet(params, "cardType", cardType);
        checkNullAndSet(params, "cvv2", cvv2);
        checkNullAndSet(params, "idCard", userId);
        checkNullAndSet(params, "memberName", cardHolder);
        checkNullAndSet(params, "phone", mobile);
        checkNullAndSet(params, "expireDate", validity);
    }

    public BindCardRequest setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }

    public BindCardRequest setBankId(String bankId) {
        this.bankId = bankId;
        return this;
    }

    public BindCardRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public BindCardRequest setCvv2(String cvv2) {
        this.cvv2 = cvv2;
        return this;
    }

    public BindCardRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public BindCardRequest setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
        return this;
    }

    public BindCardRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public BindCardRequest setValidity(String validity) {
        this.validity = validity;
        return this;
    }
}

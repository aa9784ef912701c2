/*
 * Binds a bank card for the current member. The caller fills in the holder, card, bank, phone and
 * ID fields through the setters. setParams sends each of them, plus memberId, to
 * /pay/v2/bankCards, and the reply is parsed as a BankCardIdModel. idCardType and partnerId have
 * preset values and no setters, so every request carries "0" and "108" for them.
 */
package com.galvalio.pay.sub.bankcard.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.bankcard.model.BankCardIdModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 方法: POST
 */
public class BankCardBindRequest extends SimpleApiRequest<BankCardIdModel> {

    /**
     * 持卡人姓名
     */
    private String memberName;

    /**
     * 一卡通号
     */
    private String bankCardNo;

    /**
     * 银行ID
     */
    private String bankId;

    /**
     * 卡类型
     */
    private String cardType;

    /**
     * 银行卡预留手机号
     */
    private String phone;

    /**
     * 身份证号
     */
    private String idCard;

    /**
     * 证件类型，默认为0
     */
    private String idCardType = "0";

    /**
     * 合作商标识
     */
    private String partnerId = "108";

    /**
     * 信用卡背面三位数cvv2
     */
    private String cvv2;

    /**
     * 信用卡到期时间
     */
    private String expireDate;

    /**
     * Uses method code 1 with risk control enabled, as in AuthCardRequest.
     */
    public BankCardBindRequest(){
        setMethod(1);
        setRiskControlStatus(true);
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
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // memberId comes from getUid rather than from a setter. The ten values after it come from
        // the fields, and two of those keep their initial values.
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "memberName", memberName);
        checkNullAndSet(params, "bankCardNo", bankCardNo);
        checkNullAndSet(params, "bankId", bankId);
        checkNullAndSet(params, "cardType", cardType);
        checkNullAndSet(params, "phone", phone);
        checkNullAndSet(params, "idCard", idCard);
        checkNullAndSet(params, "idCardType", idCardType);
        checkNullAndSet(params, "partnerId", partnerId);
        checkNullAndSet(params, "cvv2", cvv2);
        checkNullAndSet(params, "expireDate", expireDate);
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Described only for credit cards, as expireDate is. This class does not look at cardType
     * before sending it.
     */
    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
}

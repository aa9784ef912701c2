package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.PayResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Pays orders with a bound bank card; whether they are paid is the server's answer.
 */
public class BankCardPayRequest extends SimpleApiRequest<PayResultModel> {

    private String payPassword;
    private String cardId;
    private String orderIds;
    private String extraToken;

    public BankCardPayRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v1/bankCardPay";
    }

    @Override
    protected Class<PayResultModel> getResponseClass() {
        return PayResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "payPwd", payPassword);
        checkNullAndSet(params, "cardId", cardId);
        checkNullAndSet(params, "payOrderNos", orderIds);
        checkNullAndSet(params, "token", extraToken);
    }

    public BankCardPayRequest setPayPassword(String payPassword) {
        this.payPassword = payPassword;
        return this;
    }

    public BankCardPayRequest setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public BankCardPayRequest setOrderIds(String orderIds) {
        this.orderIds = orderIds;
        return this;
    }

    public BankCardPayRequest setExtraToken(String extraToken) {
        this.extraToken = extraToken;
        return this;
    }
}

package com.galvalio.pay.sub.main.request;

import com.galvalio.pay.sub.pocketmoney.request.BalancePayRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Pays the order of the pay dialogs with the balance pay request's signed fields: pay sort 1104
 * pays from the balance, any other sort pays with the chosen bank card.
 */
public class PayRequest2 extends BalancePayRequest {

    private static final String PAY_SORT_BALANCE = "1104";

    private String cardId;
    private String paySort;

    private boolean isBalancePay() {
        return PAY_SORT_BALANCE.equals(paySort);
    }

    @Override
    protected String getUrl() {
        return isBalancePay() ? super.getUrl() : getHttpsServerApiUrl() + "/pay/v1/bankCardPay";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        if (!isBalancePay()) {
            checkNullAndSet(params, "cardId", cardId);
        }
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setBillOrderNo(String billOrderNo) {
        setPayOrderNos(billOrderNo);
    }

    public void setPaySort(String paySort) {
        this.paySort = paySort;
    }
}

package com.dalvonor.kuaiqian.module.pay.data.model.response;

import com.dalvonor.kuaiqian.framework.business.repository.BaseResponse;
import com.dalvonor.kuaiqian.framework.utils.AmountUtils;
import com.dalvonor.kuaiqian.framework.utils.StringUtils2;

/**
 * 确认支付 (result of a confirmed payment, as the server reports it)
 */
public class ResponseM341 extends BaseResponse {
    private String txnEndTime;
    private String orderAmount;
    private String payAmount;
    private String equityAmount;

    public String getTxnEndTime() {
        return txnEndTime;
    }

    public void setTxnEndTime(String txnEndTime) {
        this.txnEndTime = txnEndTime;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getEquityAmount() {
        return equityAmount;
    }

    public void setEquityAmount(String equityAmount) {
        this.equityAmount = equityAmount;
    }

    /**
     * Like ResponseM250: the three amounts are formatted in place, so run this once per response.
     */
    @Override
    public void dataMapping() {
        super.dataMapping();
        if (StringUtils2.isNotEmpty(this.orderAmount)) {
            setOrderAmount(AmountUtils.formatAmount(this.orderAmount));
        }
        if (StringUtils2.isNotEmpty(this.payAmount)) {
            setPayAmount(AmountUtils.formatAmount(this.payAmount));
        }
        if (StringUtils2.isNotEmpty(this.equityAmount)) {
            setEquityAmount(AmountUtils.formatAmount(this.equityAmount));
        }
    }
}

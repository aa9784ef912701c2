/*
 * Read-only data part of a balance withdrawal reply: account id, order number and applied amount,
 * all held as strings.
 */
package com.galvalio.pay.model;

import java.io.Serializable;

/**
 * 放钱余额提现data部分Model
 */
public class BalanceWithDrawDataModel implements Serializable {

    private String balanceAcctId;//     account id
    
    private String orderNo;//           订单号
    
    /**
     * The amount is a string, so callers must parse it before doing any arithmetic.
     */
    private String applyAmount;//       申请金额
    
     

    public String getOrderNo() {
        return orderNo;
    }
    
    public String getBalanceAcctId() {
        return balanceAcctId;
    }
    public String getApplyAmount() {
        return applyAmount;
    }
}

/*
 * Read-only serializable row of a balance bill: one account entry with its ids, account,
 * transaction and business type codes, amount and expiry. These rows make up the accountOrderVos
 * list of PocketBillDetailDataModel.
 */
package com.galvalio.pay.model;

import java.io.Serializable;

public class PocketBillAccountOrderModel implements Serializable {
    /**
     * 余额账单明细id
     */
    private String accountOrderNo;
    /**
     * 余额账户id
     */
    private String balanceAccId;
    //	int	账户类型  1: 钱包金额   2:期权金额   5:现金账户
    private int accountType;
    // 交易类型 1:出款  2:入款
    private int transType;
    // 业务类型：1:消费账单 2:理财账单 3:提现账单
    private int busiType;
    // 交易金额  单位分
    private int transAmount;
    /**
     * 有效日期
     */
    private String expireDate;
    /**
     * 订单id
     */
    private String orderNo;

    public String getAccountOrderNo() {
        return accountOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getBalanceAccId() {
        return balanceAccId;
    }

    /**
     * The type codes are primitive ints that default to 0 when absent, and 0 matches none of the
     * codes listed in the field comments.
     */
    public int getAccountType() {
        return accountType;
    }

    public int getTransType() {
        return transType;
    }

    public int getBusiType() {
        return busiType;
    }

    /**
     * The amount is in fen according to the field comment, so 1234 means 12.34 yuan; divide by 100
     * to display it.
     */
    public int getTransAmount() {
        return transAmount;
    }

    public String getExpireDate() {
        return expireDate;
    }
}

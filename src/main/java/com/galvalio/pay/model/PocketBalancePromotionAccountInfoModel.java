package com.galvalio.pay.model;

import java.io.Serializable;

/**
 * Read-only account entry; all values stay as strings, including amount and expiry date.
 */
public class PocketBalancePromotionAccountInfoModel implements Serializable{

    // 钱包余额账户登录标志
    private String uid;//	string	true			123
    // 余额账户号
    private String balanceAccId;//	string	true			123
    // 账户类型--  80007手机号，  80008分期余额
    private String accountType;//	string	true			456
    // 账户金额
    private String amount;//	string	true			9000
    // 过期时间  诺有，不展示
    private String expireDate;//	string	true			2018-05-18
    // 状态  00：正常，10：冻结，20：注销   目前只允许展示正常状态的
    private String status;//	string	true			00

    public String getUid() {
        return uid;
    }

    public String getBalanceAccId() {
        return balanceAccId;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAmount() {
        return amount;
    }

    public String getExpireDate() {
        return expireDate;
    }

    /**
     * Per the field notes only "00" should be displayed, so filter on this value before showing an
     * account.
     */
    public String getStatus() {
        return status;
    }
}

/*
 * Wraps a response whose payload describes a card's accounts. There is an amount account and a
 * quantity account, both of type Acct with a balance and funds in transit, plus the card status,
 * the number-account flag and CardTypeData.
 */
package com.galvalio.ps.sub.busqrcode.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

/**
 * 卡账户信息返回bean
 */

public class BusQrcodeRechargeInfoModel extends Response<BusQrcodeRechargeInfoModel.Data> {

    public static class Data implements Serializable{

        // 账户是否需要更换卡号
       private String  numAcctSupport;

        // 金额账户类
       private Acct amtAcct;
        // 数量账户类
       private Acct numAcct;
        // 卡状态
       private String cardStatus;
        // 卡种信息
        private CardTypeData cardTypeData;

        public String getCardStatus() {
            return cardStatus;
        }

        public String getNumAcctSupport() {
            return numAcctSupport;
        }

        public Acct getAmtAcct() {
            return amtAcct;
        }

        public Acct getNumAcct() {
            return numAcct;
        }

        public CardTypeData getCardTypeData() {
            return cardTypeData;
        }
    }

    /**
     * Shared by both account fields, so the two accounts differ only in which field holds them.
     * bal and resv are strings with no unit fixed here.
     */
    public static class Acct implements Serializable{

        // 账户余额
        private String bal;
        // 在途资金
        private String resv;

        public String getBal() {
            return bal;
        }

        public String getResv() {
            return resv;
        }

    }


}

/*
 * Response holding an account summary: registration flag, linked bank card and gift counts,
 * balance strings, a link flag, member code, and the identity-card and occupation verification
 * statuses.
 */
package com.galvalio.pay.sub.identity.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class MyOcardModel extends Response<MyOcardModel.Data> {

    /**
     * A non-static inner class, so instances need an enclosing MyOcardModel. Every field is
     * read-only through getters.
     */
    public class Data implements Serializable {
        private boolean isRegister;  //是否注册
        private int bankCardsCount;  //关联银行卡数
        private int ocardGiftsCount; //我捡到的礼物数
        /**
         * The balance is kept as a String. No numeric parsing or formatting happens in this model.
         */
        private String balance;      //余额
        private int showAct;
        private boolean bindBill99Acct;//是否关联账户中心
        private String memberCode;
        private String balanceAct;
        /**
         * Both statuses are raw ints, and their values are not interpreted in this model.
         */
        private int occupationStatus;  //职业信息认证状态
        private int idCardStatus;      //身份证认证状态

        public boolean isRegister() {
            return isRegister;
        }

        public int getBankCardsCount() {
            return bankCardsCount;
        }

        public int getOcardGiftsCount() {
            return ocardGiftsCount;
        }

        public String getBalance() {
            return balance;
        }

        public int getShowAct() {
            return showAct;
        }

        public boolean isBindBill99Acct() {
            return bindBill99Acct;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public int getOccupationStatus() {
            return occupationStatus;
        }

        public int getIdCardStatus() {
            return idCardStatus;
        }

        public String getBalanceAct() {
            return balanceAct;
        }
    }
}

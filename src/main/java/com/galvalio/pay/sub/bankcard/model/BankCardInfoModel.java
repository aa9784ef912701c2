/*
 * Response whose payload, Data, carries a bank card's bank name, bank id and card type through
 * getters only. Data is a non-static inner class, so each instance belongs to an enclosing
 * BankCardInfoModel.
 */
package com.galvalio.pay.sub.bankcard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

/**
 * 银行卡信息Model
 */
public class BankCardInfoModel extends Response<BankCardInfoModel.Data> {
    /**
     * 结果数据
     */
    public class Data implements Serializable{
        /**
         * 银行名
         */
        private String bankName;
        /**
         * 银行卡类型 1:信用卡 2:储蓄卡
         */
        private int cardType;

        /**
         * 银行Id
         */
        private String bankId;

        public String getBankName() {
            return bankName;
        }

        public int getCardType() {
            return cardType;
        }

        public String getBankId() {
            return bankId;
        }
    }
}

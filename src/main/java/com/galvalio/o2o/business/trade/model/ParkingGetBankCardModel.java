/*
 * Wraps a bank-card list response: the inherited error fields plus a list of card entries, each
 * with card, owner, bank and amount-limit fields stored as ints and Strings.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class ParkingGetBankCardModel extends BaseErrorModel implements Serializable{

    private List<Data> data;
    public List<Data> getData() {
        return data;
    }

    public class Data implements Serializable {

        private int cardId;
        private int cardType;
        private String phone;
        private String bankCardNo;
        private int defaultFlag;
        private String memberId;
        private String imageCode;
        private int amountDay;
        private int amountMonth;
        private int amountOrder;
        private int createTime;
        private String remark;
        private String memberName;
        private String bankName;
        private String bankId;

        /**
         * Only defaultFlag and cardId have getters; the other fields are not readable from outside
         * this class.
         */
        public int getDefaultFlag() {
            return defaultFlag;
        }

        public int getCardId() {
            return cardId;
        }
    }
}

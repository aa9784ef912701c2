/*
 * Holds a member's account summary: counts of bank cards and gifts, a registration flag, balance
 * strings, a member code and several status integers. All fields are read through getters only,
 * and data is null until assigned from outside the class.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class MyOcardResultModel extends BaseErrorModel implements BaseModel, Serializable {
    private MyOcardDataModel data;

    public MyOcardDataModel getData() {
        return data;
    }

    /**
     * MyOcardDataModel is a non-static inner class, so an instance is bound to an enclosing
     * MyOcardResultModel.
     */
    public class MyOcardDataModel implements Serializable {
        private int bankCardsCount;
        private int ocardGiftsCount;
        /**
         * Booleans default to false and ints to 0, so a missing value reads as false or zero
         * rather than as unknown.
         */
        private boolean isRegister;
        /**
         * balance and balanceAct are strings, so callers must parse them before comparing amounts.
         */
        private String balance;
        private String memberCode;
        private String balanceAct;
        private int showAct;
        private boolean bindBill99Acct;
        private int occupationStatus;
        private int idCardStatus;

        /**
         * isRegister follows the boolean getter form, so JavaBean introspection sees a property
         * named register.
         */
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

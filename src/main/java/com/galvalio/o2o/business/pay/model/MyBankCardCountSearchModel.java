/*
 * Typed response for a bank card count query, whose Data holds three counters for all bank cards,
 * credit cards and debit cards.
 */
package com.galvalio.o2o.business.pay.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class MyBankCardCountSearchModel extends Response<MyBankCardCountSearchModel.Data> {

    public static class Data implements Serializable{
        /**
         * These are plain ints, so a count that is never set reads as 0 rather than null.
         */
        private int bankCards;
        private int creditCards;
        private int debitCards;

        public int getBankCards() {
            return bankCards;
        }

        public int getCreditCards() {
            return creditCards;
        }

        public int getDebitCards() {
            return debitCards;
        }
    }
}

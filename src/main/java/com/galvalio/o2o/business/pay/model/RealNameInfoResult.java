/*
 * Typed response for real-name details: Data returns the member's name, ID card number and ID card
 * type code, all read-only through getters.
 */
package com.galvalio.o2o.business.pay.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class RealNameInfoResult extends Response<RealNameInfoResult.Data> {

    public static class Data implements Serializable {
        private String memberName;
        private String idCard;
        /**
         * A plain int, so it reads 0 if never set.
         */
        private int idCardType;


        public String getMemberName() {
            return memberName;
        }

        public String getIdCard() {
            return idCard;
        }

        public int getIdCardType() {
            return idCardType;
        }
    }

}

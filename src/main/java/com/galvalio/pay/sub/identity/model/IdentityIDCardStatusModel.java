/*
 * Response whose data carries the identity-card and occupation verification statuses plus a
 * message.
 */
package com.galvalio.pay.sub.identity.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class IdentityIDCardStatusModel extends Response<IdentityIDCardStatusModel.Data>{
    /**
     * A non-static inner class, so each Data instance is tied to an enclosing model. It has
     * getters only.
     */
    public class Data implements Serializable {
        private int idCardStatus;

        public int getOccupationStatus() {
            return occupationStatus;
        }

        public int getIdCardStatus() {
            return idCardStatus;
        }

        public String getMessage() {
            return message;
        }

        private int occupationStatus;
        private String message;
     }
}

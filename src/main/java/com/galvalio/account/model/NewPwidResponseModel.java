/*
 * Response whose payload holds a new pwid as a long and a coupon whose only content is a message
 * string; every level offers getters only.
 */
package com.galvalio.account.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class NewPwidResponseModel extends BaseErrorModel {

    private PwidModel data;

    public PwidModel getData() {
        return data;
    }

    /**
     * getNewPWID returns 0 when nothing filled newPwid, because the field is a primitive long.
     */
    public static class PwidModel implements Serializable {

        private TicketInfoModel coupon;
        private long newPwid;

        public long getNewPWID() {
            return newPwid;
        }

        public TicketInfoModel getCoupon() {
            return coupon;
        }

    }

    public static class TicketInfoModel implements Serializable {

        private String message;

        public String getMessage() {
            return message;
        }
    }
}

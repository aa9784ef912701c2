/*
 * Typed response for a QR code result, whose Data carries a message, a numeric result code, a
 * result string, a business mode and an unparsed business payload.
 */
package com.galvalio.o2o.business.pay.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.google.gson.JsonObject;

import java.io.Serializable;

public class QrcodeResult extends Response<QrcodeResult.Data> {
    public static final String SUCCESS = "SUCCESS";
    public static final  String FAIL = "FAIL";

    /**
     * Named result code for an expired QR code, to compare with Data.getResultCode.
     */
    public static final int QRCODE_EXPIRED = 2;

    public static class Data implements Serializable {

        private String message;
        private int resultCode;
        private String result;
        private String bizMode;
        /**
         * Kept as a raw Gson JsonObject, so readers pull its members out by name themselves.
         */
        private JsonObject bizContent;

        public String getMessage() {
            return message;
        }

        public int getResultCode() {
            return resultCode;
        }

        public String getResult() {
            return result;
        }

        public String getBizMode() {
            return bizMode;
        }

        public JsonObject getBizContent() {
            return bizContent;
        }
    }
}

/*
 * Holds a read-only Data payload with hasScanFace plus five fields that reuse the names
 * userMemCode, sourceId, merchantId, signFlag and pin from the base data and card apply models.
 * Every field is a String without a setter, so each getter returns null unless the value was
 * written directly.
 */
package com.galvalio.pay.sub.zhongyintong.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class ZhongyinTongFaceDetectResult extends Response<ZhongyinTongFaceDetectResult.Data> {

    public static class Data implements Serializable {
        private String hasScanFace;
        private String userMemCode;
        private String sourceId;
        private String merchantId;
        private String signFlag;
        private String pin;


        public String getHasScanFace() {
            return hasScanFace;
        }

        public String getUserMemCode() {
            return userMemCode;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getSignFlag() {
            return signFlag;
        }

        public String getPin() {
            return pin;
        }
    }
}

/*
 * Holds whether the user has done a face scan, together with member, channel, merchant, pin and
 * signing values, all as Strings with getters only.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * <p>类名: 服务器返回是否刷脸</p>
 *
 */
public class ZhongyinTongFaceDetectResult extends BaseErrorModel implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Data itself extends BaseErrorModel and is a non-static inner class, so each instance carries
     * its own error fields and a hidden reference to the outer result.
     */
    public class Data extends BaseErrorModel implements Serializable{

        private String hasScanFace;
        private String userMemCode;
        private String sourceId;
        private String merchantId;
        private String pin;
        private String signFlag;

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

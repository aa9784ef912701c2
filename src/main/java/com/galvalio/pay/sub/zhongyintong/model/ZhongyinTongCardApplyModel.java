/*
 * Holds card and account details as a read-only Data payload on the shared Response type. Its ten
 * String fields repeat those of the base data model except rechargeLimit. Here none has a setter
 * and there is no constructor, so values arrive only through code that writes private fields
 * directly. Each getter returns null when its field was never filled.
 */
package com.galvalio.pay.sub.zhongyintong.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class ZhongyinTongCardApplyModel extends Response<ZhongyinTongCardApplyModel.Data> {
    public static class Data implements Serializable {
        private String hasZytCard;
        private String zytCardNo;
        private String zytCardStatus;
        private String cbBal;
        private String activeDay;
        private String userMemCode;
        private String sourceId;
        private String merchantId;
        private String signFlag;
        private String pin;

        public String getHasZytCard() {
            return hasZytCard;
        }

        public String getZytCardNo() {
            return zytCardNo;
        }

        public String getZytCardStatus() {
            return zytCardStatus;
        }

        public String getCbBal() {
            return cbBal;
        }

        public String getActiveDay() {
            return activeDay;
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

/*
 * Face-detection reply that extends BaseErrorModel; its payload is the static nested
 * FaceDetectResult, which holds member, pin, order, merchant and flow values, all as strings. The
 * nested result has setters for member code, pin, source id, merchant id and sign flag. nextStep
 * and verifyStatus have only getters, so they can change only when the private fields are filled
 * directly. A result can therefore be built and partly filled by callers without an outer reply
 * instance.
 */
package com.galvalio.pay.model;

import com.mirero.model.DataModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Kuaiyihua face detect result model
 */
public class KuaiyiHuaFaceDetectResultModel extends BaseErrorModel implements DataModel {

    private FaceDetectResult data;

    public FaceDetectResult getData() {
        return data;
    }

    /**
     * 人脸检测结果
     */
    public static class FaceDetectResult implements DataModel, Serializable {
        /**
         * Because the nesting is static, a FaceDetectResult can be created on its own and filled
         * through the setters below.
         */
        private String userMemCode;       //会员号
        private String pin;               //用户会员号
        private String sourceId;          //订单号
        private String merchantId;        //商户号
        private String signFlag;
        /**
         * No setter exists; only getNextStep reads this value, and it is null when absent.
         */
        private String nextStep;
        /**
         * Read-only like nextStep; getVerifyStatus returns the raw string without checking it.
         */
        private String verifyStatus;

        public void setUserMemCode(String userMemCode) {
            this.userMemCode = userMemCode;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setSignFlag(String signFlag) {
            this.signFlag = signFlag;
        }

        public String getVerifyStatus() {
            return verifyStatus;
        }

        public String getNextStep() {
            return nextStep;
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

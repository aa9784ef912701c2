/*
 * Carries a response whose Data holds seven string values for a verification step: a status, the
 * next step, member and merchant identifiers, a request id, a sign flag and a pin. None has a
 * setter, so each getter returns whatever was filled in, or null if it was absent.
 */
package com.galvalio.pay.sub.kuaiyihua.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

/**
 * 快易花（人脸识别等老认证）对应Model
 */
public class KuaiyiHuaFaceDetectModel extends Response<KuaiyiHuaFaceDetectModel.Data> {

    public static class Data implements Serializable {
        private String verifyStatus; //个人认证状态
        private String nextStep;     //下一步
        private String userMemCode;  //用户会员代码
        private String sourceId;     //易宝机器人请求号
        private String merchantId;   //易宝商户编号
        /**
         * A String flag rather than a boolean, so callers test its text value and handle null.
         */
        private String signFlag;     //是否已开通
        private String pin;          //当前业务请求用户的pin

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

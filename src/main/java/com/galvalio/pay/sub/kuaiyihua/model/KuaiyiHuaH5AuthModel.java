/*
 * Carries a response with four strings, merchantCode, extendsion, digitalEnvelope and signData,
 * read only through getters.
 */
package com.galvalio.pay.sub.kuaiyihua.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

/**
 * h5认证
 */
public class KuaiyiHuaH5AuthModel extends Response<KuaiyiHuaH5AuthModel.Data> {

    /**
     * No setters; every value stays null until filled, and getExtendsion keeps the field's
     * spelling.
     */
    public static class Data implements Serializable{
        private String merchantCode;            //商户 Id
        private String extendsion;              //预留字段
        private String digitalEnvelope;         //会员代码
        private String signData;                //密文商户订单号

        public String getMerchantCode() {
            return merchantCode;
        }

        public String getExtendsion() {
            return extendsion;
        }

        public String getDigitalEnvelope() {
            return digitalEnvelope;
        }

        public String getSignData() {
            return signData;
        }
    }
}

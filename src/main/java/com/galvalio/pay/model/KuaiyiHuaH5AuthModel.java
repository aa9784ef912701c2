/*
 * Response model for the KuaiyiHua H5 auth step: a static data class holding extendsion,
 * digitalEnvelope and signData strings plus merchantCode, the one field that
 * KuaiLiLaiH5AuthModel's data class lacks. All four are read-only here and null until filled from
 * outside this class.
 */
package com.galvalio.pay.model;

import com.mirero.model.DataModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 返回h5所需的参数
 *
 */

public class KuaiyiHuaH5AuthModel extends BaseErrorModel implements DataModel, Serializable {

    private KuaiyiHuaH5DataModel data;

    public KuaiyiHuaH5DataModel getData() {
        return this.data;
    }

    public static class KuaiyiHuaH5DataModel implements DataModel, Serializable {
        private String extendsion;
        private String digitalEnvelope;
        private String signData;
        private String merchantCode;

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

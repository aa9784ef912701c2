/*
 * Response model that returns three strings for an H5 auth step: extendsion, digitalEnvelope and
 * signData, held in a static data class. All three are read-only here and null until filled from
 * outside the class; KuaiyiHuaH5AuthModel has the same shape plus a merchantCode.
 */
package com.galvalio.pay.model;

import com.mirero.model.DataModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 返回h5所需的参数
 *
 */

public class KuaiLiLaiH5AuthModel extends BaseErrorModel implements DataModel, Serializable {

    private KuaiLiLaiH5DataModel data;

    public KuaiLiLaiH5DataModel getData() {
        return this.data;
    }

    public static class KuaiLiLaiH5DataModel implements DataModel, Serializable {
        private String extendsion;
        private String digitalEnvelope;
        private String signData;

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

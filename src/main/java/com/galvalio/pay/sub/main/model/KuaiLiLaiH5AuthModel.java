/*
 * Response whose Data body holds three read-only strings, extendsion, digitalEnvelope and
 * signData, each returned as stored with no decoding here.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class KuaiLiLaiH5AuthModel extends Response<KuaiLiLaiH5AuthModel.Data> {

    public static class Data implements Serializable {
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

/*
 * Response carrying the strings extendsion, digitalEnvelope and signData with getters. Its field
 * layout matches AuthRequiredH5Model.Data, but the two are separate types.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class Bill99H5AuthModel extends Response<Bill99H5AuthModel.Data> {
    /**
     * Static nested, so it can be created without an enclosing response.
     */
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

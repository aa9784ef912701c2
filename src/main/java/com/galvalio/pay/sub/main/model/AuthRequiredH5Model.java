/*
 * Response whose payload is three strings, extendsion, digitalEnvelope and signData, each with a
 * read-only getter.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class AuthRequiredH5Model extends Response<AuthRequiredH5Model.Data> {
    /**
     * Static nested, so it can be created without an enclosing AuthRequiredH5Model.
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

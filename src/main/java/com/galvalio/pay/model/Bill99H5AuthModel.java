/*
 * Wraps a Bill99H5AuthData payload of three strings, extendsion, digitalEnvelope and signData,
 * each returned as stored with no decoding or signature check in this class.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class Bill99H5AuthModel extends BaseErrorModel implements BaseModel, Serializable {
    private Bill99H5AuthData data;

    public Bill99H5AuthData getData() {
        return data;
    }

    /**
     * Static nested, so it can be created without an outer instance; it has no setters, so its
     * values come from outside these methods.
     */
    public static class Bill99H5AuthData implements BaseModel, Serializable {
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

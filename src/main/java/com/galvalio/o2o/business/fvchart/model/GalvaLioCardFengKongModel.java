/*
 * Response wrapper with two nested levels, data and then config, that end in a single user
 * agreement URL. Reaching it takes getData().getConfig().getUserAgreementUrl(), and data and
 * config are each null until assigned, so every step needs a check.
 */
package com.galvalio.o2o.business.fvchart.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class GalvaLioCardFengKongModel extends BaseErrorModel implements BaseModel, Serializable{

    private GalvaLioCardFengKongDataModel data;

    public GalvaLioCardFengKongDataModel getData() {
        return data;
    }

    public class GalvaLioCardFengKongDataModel implements BaseModel, Serializable{
        private GalvaLioCardFengKongConfigModel config;

        public GalvaLioCardFengKongConfigModel getConfig() {
            return config;
        }

        /**
         * A non-static inner class inside a non-static inner class, so each config instance holds
         * a reference to its data object.
         */
        public class GalvaLioCardFengKongConfigModel implements BaseModel, Serializable{
            private String userAgreementUrl;

            public String getUserAgreementUrl() {
                return userAgreementUrl;
            }
        }
    }
}

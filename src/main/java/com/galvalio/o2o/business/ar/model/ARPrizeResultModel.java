package com.galvalio.o2o.business.ar.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * The answer to an AR prize's receipt: the link of what was won, which the result page's "check"
 * opens (by its type and value, as an ad's link is opened).
 */
public class ARPrizeResultModel extends BaseErrorModel implements Serializable {
    private PrizeData data;

    public PrizeData getData() {
        return data;
    }

    public static class PrizeData implements Serializable {
        private String type;
        private String value;

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}

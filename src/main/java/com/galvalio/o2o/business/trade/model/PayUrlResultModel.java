/*
 * Exposes the payment URL and instruction id while keeping the data holder private.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class PayUrlResultModel extends BaseErrorModel implements Serializable {

    private Data data;

    public String getUrl() {
        // Returns an empty string when data is null, but returns a null url unchanged when data is
        // present.
        return data != null ? data.url : "";
    }

    public String getPayInstructId() {

        return data != null ? data.payInstructId : "";
    }

    private static class Data implements Serializable {
        private String url;
        private String payInstructId;

    }
}

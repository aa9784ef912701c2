package com.galvalio.o2o.business.advertise.model;

import java.io.Serializable;

/**
 * One pending ad tracking hit: the tracking url to call, the impression it belongs to and the
 * nonce (creation time in milliseconds, as text) that also tells its age.
 */
public class AdTrackingModel implements Serializable {

    private String url;
    private String impressionId;
    private String nonce;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImpressionId() {
        return impressionId;
    }

    public void setImpressionId(String impressionId) {
        this.impressionId = impressionId;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
}

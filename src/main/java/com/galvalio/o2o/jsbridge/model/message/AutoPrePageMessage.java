package com.galvalio.o2o.jsbridge.model.message;

import java.io.Serializable;

/**
 * The address of the page the current page was opened from, for page tracking.
 */
public class AutoPrePageMessage implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}

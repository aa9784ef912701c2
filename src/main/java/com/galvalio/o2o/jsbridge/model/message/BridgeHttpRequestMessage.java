package com.galvalio.o2o.jsbridge.model.message;

import java.io.Serializable;
import java.util.Map;

/**
 * An HTTP request a page asks the app to make: the address, its parameters, POST or GET, and
 * whether the answer may come from the cache.
 */
public class BridgeHttpRequestMessage implements Serializable {

    private String url;
    private Map<String, String> dataMap;
    private boolean post;
    private boolean cache;

    public String getUrl() {
        return url;
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public boolean isPost() {
        return post;
    }

    public boolean isCache() {
        return cache;
    }
}

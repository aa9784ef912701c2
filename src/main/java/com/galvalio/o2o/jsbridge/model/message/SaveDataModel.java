package com.galvalio.o2o.jsbridge.model.message;

import java.io.Serializable;

/**
 * A key and value the page stores in the web view preferences.
 */
public class SaveDataModel implements Serializable {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

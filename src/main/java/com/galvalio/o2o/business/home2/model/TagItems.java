package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;

/**
 * One tag of a tag pin; type 1 tags carry a route in value that a tap opens.
 */
public class TagItems implements Serializable {

    private int type;
    private String value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

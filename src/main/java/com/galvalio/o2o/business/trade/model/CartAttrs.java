/*
 * Serializable id and value pair, read-only through its two getters; CartAttrsData groups these
 * under a key.
 */
package com.galvalio.o2o.business.trade.model;

import java.io.Serializable;

public class CartAttrs implements Serializable {
    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}

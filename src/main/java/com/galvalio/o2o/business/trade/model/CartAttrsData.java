/*
 * Serializable group of CartAttrs entries under one key; both values are read-only and null if
 * never set.
 */
package com.galvalio.o2o.business.trade.model;

import java.io.Serializable;
import java.util.List;

public class CartAttrsData implements Serializable {

    private String key;
    private List<CartAttrs> list;
    
    public String getKey() {
        return key;
    }

    public List<CartAttrs> getList() {
        return list;
    }
}

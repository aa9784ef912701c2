package com.galvalio.o2o.business.trade.entity;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One sort option of the flash-pay store list.
 */
public class Sort implements BaseModel, Serializable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

package com.galvalio.location.indoormap.model;

import java.io.Serializable;

/**
 * Whether AR is supported on one floor.
 */
public class ARSupportItemModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String floor;
    private boolean flag;

    public String getFloor() {
        return floor;
    }

    public boolean isFlag() {
        return flag;
    }
}

package com.galvalio.indoorlocation.model;

import com.galvalio.indoorlocation.KeepFields;

@KeepFields
public class BeaconChildModel {

    /**
     * These are transient, so they are not serialized. They must be set again through setParent
     * and setParentMinor after loading.
     */
    private transient BeaconMinorMap mParent;
    private transient Integer mParentMinor;

    private String x; //beacon location for x
    private String y; //beacon location for y
    private String floor; //beacon location for floor

    public void setParent(BeaconMinorMap map) {
        this.mParent = map;
    }

    public void setParentMinor(Integer minor) {
        this.mParentMinor = minor;
    }
}

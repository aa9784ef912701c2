package com.galvalio.o2o.business.smartlocker.model;

import java.io.Serializable;

/**
 * What a locker pushes after it scanned the user's code: its status and, for an opened or a wrong
 * locker, where it stands.
 */
public class LockerPushModel implements Serializable {

    private int status;
    private String floor;
    private String placeName;
    private String cabinetNo;
    private String currentPlace;

    public int getStatus() {
        return status;
    }

    public String getFloor() {
        return floor;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getCabinetNo() {
        return cabinetNo;
    }

    public String getCurrentPlace() {
        return currentPlace;
    }
}

/*
 * Holds the parking-space record that ReverseSeekCarResultModel returns from getData: building,
 * merchant and plaza fields, the space number and floor, and three coordinates, exposed through
 * getters only on top of BaseErrorModel's error fields.
 */
package com.galvalio.o2o.business.parking.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Data model respond by reverse seek car API
 */
public class PSpaceInfoModel extends BaseErrorModel implements Serializable {
    private String buildingId;
    private String parkingSpaceNumber;
    private String merchantId;
    private String plazaName;
    private String parkingSpaceFloor;
    /**
     * The coordinates are kept as strings, so callers parse them and must handle null or
     * non-numeric values themselves.
     */
    private String xCoordinate;
    private String yCoordinate;
    private String zCoordinate;

    public String getMerchantId() {
        return merchantId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public String getParkingSpaceFloor() {
        return parkingSpaceFloor;
    }

    public String getParkingSpaceNumber() {
        return parkingSpaceNumber;
    }

    public String getxCoordinate() {
        return xCoordinate;
    }

    public String getyCoordinate() {
        return yCoordinate;
    }

    public String getzCoordinate() {
        return zCoordinate;
    }
}

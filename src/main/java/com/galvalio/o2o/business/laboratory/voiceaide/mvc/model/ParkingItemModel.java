/*
 * Describes one car park with read-only strings: name, address, coordinates, price, app payment
 * status, and total and available spaces. getViewType returns 0, like NewsItemModel.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ChildModel;

/**
 * 停车场ItemModel
 */
public class ParkingItemModel extends ChildModel {
    /**
     * 地址
     */
    private String address;
    /**
     * App支付状态
     */
    private String appPayStatus;
    /**
     * 可用停车位
     */
    private String availableParkingPlaceStr;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 停车场名称
     */
    private String parkName;
    /**
     * 价格
     */
    private String price;
    /**
     * 总的停车位置
     */
    private String totalParkingPlace;

    @Override
    public int getViewType() {
        return 0;
    }

    public String getAddress() {
        return address;
    }

    public String getParkName() {
        return parkName;
    }

    public String getAppPayStatus() {
        return appPayStatus;
    }

    /**
     * Returned unchanged; no field here holds the available count as a number.
     */
    public String getAvailableParkingPlaceStr() {
        return availableParkingPlaceStr;
    }

    /**
     * Latitude and longitude are text, so map or distance code has to parse them and deal with
     * null or malformed values itself.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPrice() {
        return price;
    }

    public String getTotalParkingPlace() {
        return totalParkingPlace;
    }
}

/*
 * Describes one supermarket store entry by its id, address, floor, plaza coordinates, view name
 * and picture, all exposed through getters only.
 */
package com.galvalio.o2o.business.supermarket.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class SuperMarketListItemModel implements BaseModel, Serializable {

    private String storeId; //商铺ID
    private String storeAddress;    //地址
    private String storeFloor; //楼层
    /**
     * Longitude and latitude are strings, so any map or distance use needs them parsed first.
     */
    private String plazaLongitude;  //经度
    private String plazaLatitude;   //纬度
    /**
     * storeViewName is separate from storeAddress, and nothing here builds one from the other.
     */
    private String storeViewName;
    private String storePic;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreFloor() {
        return storeFloor;
    }

    public String getPlazaLongitude() {
        return plazaLongitude;
    }

    public String getPlazaLatitude() {
        return plazaLatitude;
    }
    
    public String getStoreViewName() {
        return storeViewName;
    }
    
    public String getStorePic() {
        return storePic;
    }

}

/*
 * Entry in a FlashPayDataModel's more-store list, giving a store's id, name, link, distance, city
 * and plaza; the store id and distance are strings, the city and plaza ids are longs, and no code
 * here assigns or converts any of them.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FlashPayOtherStoreModel implements BaseModel, Serializable {

    private String store_id;
    private String store_name;
    private String store_url;
    private String distance;
    private long city_id;
    private long plaza_id;

    public String getStoreId() {
        return store_id;
    }

    public String getStoreName() {
        return store_name;
    }

    public String getStoreUrl() {
        return store_url;
    }

    public String getDistance() {
        return distance;
    }

    public long getCityId() {
        return city_id;
    }

    public long getPlazaId() {
        return plaza_id;
    }

}

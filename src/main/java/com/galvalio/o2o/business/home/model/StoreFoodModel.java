/*
 * Holds one store's display fields and its products as public fields; several getters expose these
 * fields under different names.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.util.List;

public class StoreFoodModel extends BaseErrorModel implements BaseModel {

    public String storeZ;
    public String pic;
    public String title;
    public String storeScore;
    public String distance;
    public String avgPrice;
    public String storeTypeName;
    /**
     * getStoreIcon and getStoreProduct return these same references, so callers that change them
     * alter this model.
     */
    public String[] storeIcon;
    public List<StoreProductModel> storeProduct;

    /**
     * Returns title; in the same way getStoreType returns storeTypeName, getStorePic returns pic
     * and getStoreFloor returns storeZ.
     */
    public String getStoreName() {
        return title;
    }

    public String[] getStoreIcon() {
        return storeIcon;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public String getDistance() {
        return distance;
    }

    public String getStoreType() {
        return storeTypeName;
    }


    public String getStorePic() {
        return pic;
    }

    public String getStoreFloor() {
        return storeZ;
    }

    public List<StoreProductModel> getStoreProduct() {
        return storeProduct;
    }

}

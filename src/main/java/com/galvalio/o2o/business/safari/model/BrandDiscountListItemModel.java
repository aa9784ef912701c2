/*
 * Describes one store row in a brand's member-discount list. It holds the store's contact,
 * location and image data, its list of discounts, and a UI flag for whether all of the discounts
 * are shown. Only isExpanded has a setter, and nothing in this class assigns the other fields.
 */
package com.galvalio.o2o.business.safari.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌详情的会员折扣model
 *
 */
public class BrandDiscountListItemModel implements BaseModel, Serializable {
    private List<BrandDiscountModel> activity;
    private String storeId;
    private String storeTel;
    private String storeName;
    private String plazaId;
    private String storeAddress;
    private String pic;
    /**
     * The primitive coordinates default to 0.0 when never assigned, whereas the string fields
     * default to null.
     */
    private double latitude;
    private double longitude;
    private String storeUrl;
    /**
     * Distance is kept as display text, and the row controller hides the distance row when it is
     * null or empty.
     */
    private String distance;
    private boolean isExpanded;

    public List<BrandDiscountModel> getActivity() {
        return activity;
    }

    public String getStoreId() {
        return storeId;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public String getStoreTel() {
        return storeTel;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getPic() {
        return pic;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getDistance() {
        return distance;
    }
}

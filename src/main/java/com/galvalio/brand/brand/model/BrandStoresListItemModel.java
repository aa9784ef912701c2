/*
 * Describes one store in a brand's store list: identity, group, location as text, icon lists,
 * category names, score, two URL fields and a list of icon/title pairs held by the inner
 * StoreNewIcon. Only brandId has a setter, and every other field stays null or zero unless it is
 * filled directly.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BrandStoresListItemModel implements BaseModel, Serializable {

    private String id;

    private String name;

    private String logo;

    private String groupId;

    private String distance;

    /**
     * Latitude and longitude are text, so map or distance code has to parse them first.
     */
    private String latitude;

    private String longitude;

    private String brandId;

    private List<String> storeIcon;

    private List<String> serviceIcon;

    private String storeDetailUrl;

    private List<String> cateNameList;

    private List<StoreNewIcon> promotionIconAndTitles;

    private float score;

    private String storeURL;

    /**
     * As a non-static inner class, each instance belongs to an enclosing BrandStoresListItemModel,
     * can only be created through one, and also writes that enclosing store when serialized.
     */
    public class StoreNewIcon implements BaseModel, Serializable {

        String icon;
        String title;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getDistance() {
        return distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<String> getStoreIcon() {
        return storeIcon;
    }

    public List<String> getServiceIcon() {
        return serviceIcon;
    }

    public String getStoreDetailUrl() {
        return storeDetailUrl;
    }

    public List<String> getCateNameList() {
        return cateNameList;
    }

    /**
     * The accessor name differs from the field it returns, promotionIconAndTitles.
     */
    public List<StoreNewIcon> getStoreIconNew() {
        return promotionIconAndTitles;
    }

    public float getScore() {
        return score;
    }

    public String getStoreURL() {
        return storeURL;
    }

}

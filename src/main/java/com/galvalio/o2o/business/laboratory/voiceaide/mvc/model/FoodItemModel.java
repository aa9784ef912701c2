/*
 * Carries one dining store as strings: location ids and names, distance, address, floor, score,
 * category, picture and several flags. No field has an initializer, so unlike FilmItemModel each
 * getter returns null until its field is written. The class exposes only getters and a view type
 * of 2.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ChildModel;

/**
 * 餐饮信息Model
 */
public class FoodItemModel extends ChildModel {
    /**
     * 区域id
     */
    private String busiDistrictId;
    /**
     * 城市Id
     */
    private String cityId;
    /**
     * 区县Id
     */
    private String countyId;
    /**
     * 区县名称
     */
    private String countyName;
    /**
     * 距离
     */
    private String distance;
    /**
     * 餐饮Id
     */
    private String id;
    /**
     * 是否合作商家
     */
    private String isCop;
    /**
     * 品牌专区
     */
    private String isFamousBrand;
    /**
     * 是否支持极速达
     */

    private String isOneFlash;
    /**
     * 业务类型
     */
    private String ntype;
    /**
     * 餐饮图片
     */
    private String pic;
    /**
     * 餐饮地址
     */
    private String storeAddress;
    /**
     * 餐饮分数
     */
    private String storeScore;
    /**
     * 餐饮类型
     */
    private String storeBizCategory;
    /**
     * 楼层
     */
    private String storeZ;
    /**
     * 餐饮名字
     */
    private String title;

    /**
     * type has no doc comment and is kept apart from ntype; both are plain strings returned
     * unchanged.
     */
    private String type;

    @Override
    public int getViewType() {
        return 2;
    }

    public String getBusiDistrictId() {
        return busiDistrictId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    /**
     * isCop, isFamousBrand and isOneFlash are strings rather than booleans, so callers must
     * compare text, and a null value means the field was never written.
     */
    public String getIsCop() {
        return isCop;
    }

    public String getIsFamousBrand() {
        return isFamousBrand;
    }

    public String getIsOneFlash() {
        return isOneFlash;
    }

    public String getNtype() {
        return ntype;
    }

    public String getPic() {
        return pic;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public String getStoreBizCategory() {
        return storeBizCategory;
    }

    /**
     * Returns storeZ unchanged; it is text, not a number, so any floor arithmetic needs parsing by
     * the caller.
     */
    public String getStoreZ() {
        return storeZ;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

}

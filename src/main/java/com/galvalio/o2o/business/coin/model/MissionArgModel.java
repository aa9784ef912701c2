/*
 * Mutable serializable bean that gathers the arguments of a mission-status callback. These cover
 * paging (offset and limit), the item and alias names, a show flag, client details (app type, imei
 * and screen resolution), and a location scope of city, plaza and store with a resource alias.
 * Every field is a plain value with a matching getter and setter, and nothing here checks or
 * derives anything.
 */
package com.galvalio.o2o.business.coin.model;

import java.io.Serializable;

/**
 * 任务列表监听任务状态回调参数
 * <p>数据模型对象</p>
 */
public class MissionArgModel implements Serializable{

    private String aliasName;
    private String itemId;
    /**
     * The int fields offset, limit and isShow default to 0 when never set. The String fields
     * default to null, so a consumer has to treat a missing argument as 0 or null.
     */
    private int offset;
    private int limit;
    private int isShow;
    private String appType;
    private String imei;
    private String resolution;
    private String cityId;
    private String plazaId;
    private String storeId;
    private String resourceAlias;
    public int getOffset() {
        return offset;
    }
    public int getLimit() {
        return limit;
    }

    public String getItemId() {
        return itemId;
    }
    public int getIsShow() {
        return isShow;
    }
    public String getAppType() {
        return appType;
    }
    public String getImei() {
        return imei;
    }
    public String getResolution() {
        return resolution;
    }
    public String getResourceAlias() {
        return resourceAlias;
    }
    public String getCityId() {
        return cityId;
    }
    public String getPlazaId() {
        return plazaId;
    }
    public String getStoreId() {
        return storeId;
    }
    /**
     * Takes any int with no range check; for example, a negative offset is stored as it is.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }
    public void setLimit(int limit) {
        this.limit = limit;
    }
   
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
    public void setAppType(String appType) {
        this.appType = appType;
    }
    public void setImei(String imei) {
        this.imei = imei;
    }
    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
    public void setResourceAlias(String resourceAlias) {
        this.resourceAlias = resourceAlias;
    }
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
    public String getAliasName() {
        return aliasName;
    }
    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }
}

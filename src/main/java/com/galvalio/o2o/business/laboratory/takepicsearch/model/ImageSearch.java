/*
 * Holds the IDs returned by an image search, grouped by result kind: brand, CMS, commodity, film,
 * store and UGC. Each kind is one String field with a plain getter and setter, and no parsing or
 * checking is done here. ImageSearchModel carries it as its data payload.
 */
package com.galvalio.o2o.business.laboratory.takepicsearch.model;

/**
 * @Description: 图片搜索结果数据类
 */
public class ImageSearch {

    public String getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(String brandIds) {
        this.brandIds = brandIds;
    }

    public String getCmsIds() {
        return cmsIds;
    }

    public void setCmsIds(String cmsIds) {
        this.cmsIds = cmsIds;
    }

    public String getCommodityIds() {
        return commodityIds;
    }

    public void setCommodityIds(String commodityIds) {
        this.commodityIds = commodityIds;
    }

    public String getFilmIds() {
        return filmIds;
    }

    public void setFilmIds(String filmIds) {
        this.filmIds = filmIds;
    }

    public String getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(String storeIds) {
        this.storeIds = storeIds;
    }

    public String getUgcIds() {
        return ugcIds;
    }

    public void setUgcIds(String ugcIds) {
        this.ugcIds = ugcIds;
    }


    /**
     * Each field is a single String per result kind, and any field left unset by the source is
     * null.
     */
    private String brandIds;
    private String cmsIds;
    private String commodityIds;
    private String filmIds;
    private String storeIds;
    private String ugcIds;
}

/*
 * A food shop entry loaded from data. It is the source type for
 * PlazaDetailDelicacyModel.getListData, which copies every field here into a DelicacyModel. Only
 * bizCategory and detailUrl can be changed after loading.
 */
package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class PlazaDetailFoodShopModel implements BaseModel, Serializable{

    /**
     * These fourteen fields match those of PlazaDetailDelicacyModel.DelicacyModel one for one.
     * Adding a field here needs the same field there and a copy step in getListData.
     */
    private String id;
    private String logo;
    private String plazaId;
    private String plazaName;
    private String title;
    private String brandName;
    private String cityId;
    private String cityName;
    private String sortValue;
    private String score;
    private String avgPrice;
    /**
     * A single-letter field copied through setZ in getListData. Its meaning is not shown here.
     */
    private String z;
    private String bizCategory;
    private String detailUrl;


    public String getId() {
        return id;
    }


    public String getLogo() {
        return logo;
    }


    public String getCityId() {
        return cityId;
    }


    public String getSortValue() {
        return sortValue;
    }


    public String getScore() {
        return score;
    }


    public String getPlazaId() {
        return plazaId;
    }


    public String getPlazaName() {
        return plazaName;
    }


    public String getCityName() {
        return cityName;
    }


    public String getAvgPrice() {
        return avgPrice;
    }


    public String getTitle() {
        return title;
    }


    public String getZ() {
        return z;
    }


    public String getBrandName() {
        return brandName;
    }


    public String getBizCategory() {
            return bizCategory;
        }


    /**
     * One of the two fields with setters, so callers can override the category before conversion.
     */
    public void setBizCategory(String bizCategory) {
            this.bizCategory = bizCategory;
        }


    public String getDetailUrl() {
            return detailUrl;
        }


    public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }
}

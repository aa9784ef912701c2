package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a paged food list with total, count and a list of DelicacyModel entries. It also converts
 * PlazaDetailFoodShopModel lists into DelicacyModel lists through getListData. The conversion
 * copies each source field one by one, so the two classes' fields are kept in step by hand.
 * getData and getDelicacyModels return the same list reference.
 */
public class PlazaDetailDelicacyModel implements BaseModel, Serializable{

    /**
     * total and count are plain ints with setters that default to 0. Nothing here ties them to the
     * size of data.
     */
    private int total;
    private int count;
    private List<DelicacyModel> data;
    
    /**
     * Builds and returns a new list with one DelicacyModel for each source entry, in source order.
     * For example, three shops give a list of three models whose ids match the shops' ids position
     * by position. It reads nothing from and writes nothing to this object's data field, so the
     * caller must store the result itself, for example through setData.
     */
    public List<DelicacyModel> getListData(List<PlazaDetailFoodShopModel> dataList){
        List<DelicacyModel> models = new ArrayList<PlazaDetailDelicacyModel.DelicacyModel>();
        // When CollectionUtils.isEmpty reports the input empty, the new empty list is returned, so
        // callers never receive null from this method.
        if (CollectionUtils.isEmpty(dataList)) {
            return models;
        }
        DelicacyModel delicacyModel;
        // A null element would throw NullPointerException at the first getter call, because
        // elements are used without a check.
        for(PlazaDetailFoodShopModel foodShopModel : dataList){
            // Because DelicacyModel is an inner class, each new model is bound to this
            // PlazaDetailDelicacyModel instance.
            delicacyModel = new DelicacyModel();
            // Copies all fourteen fields, and since strings are immutable, sharing the references
            // is enough. A field added to either class needs a matching setter call here, or it
            // stays null in the result.
            delicacyModel.setId(foodShopModel.getId());
            delicacyModel.setAvgPrice(foodShopModel.getAvgPrice());
            delicacyModel.setBrandName(foodShopModel.getBrandName());
            delicacyModel.setCityId(foodShopModel.getCityId());
            delicacyModel.setCityName(foodShopModel.getCityName());
            delicacyModel.setLogo(foodShopModel.getLogo());
            delicacyModel.setPlazaId(foodShopModel.getPlazaId());
            delicacyModel.setPlazaName(foodShopModel.getPlazaName());
            delicacyModel.setScore(foodShopModel.getScore());
            delicacyModel.setSortValue(foodShopModel.getSortValue());
            delicacyModel.setTitle(foodShopModel.getTitle());
            delicacyModel.setZ(foodShopModel.getZ());
            delicacyModel.setBizCategory(foodShopModel.getBizCategory());
            delicacyModel.setDetailUrl(foodShopModel.getDetailUrl());
            models.add(delicacyModel);
        }
        return models;
    }
    
    /**
     * Non-static inner class: it holds a reference to its enclosing PlazaDetailDelicacyModel, so
     * building one outside this class needs an outer instance. Serializing it also writes the
     * enclosing object.
     */
    public class DelicacyModel implements BaseModel, Serializable{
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
         * Kept as a single-letter field with getter and setter. Its meaning is not shown here.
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


        public void setId(String id) {
            this.id = id;
        }


        public void setLogo(String logo) {
            this.logo = logo;
        }


        public void setPlazaId(String plazaId) {
            this.plazaId = plazaId;
        }


        public void setPlazaName(String plazaName) {
            this.plazaName = plazaName;
        }


        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }


        public void setCityId(String cityId) {
            this.cityId = cityId;
        }


        public void setCityName(String cityName) {
            this.cityName = cityName;
        }


        public void setSortValue(String sortValue) {
            this.sortValue = sortValue;
        }


        public void setScore(String score) {
            this.score = score;
        }


        public void setAvgPrice(String avgPrice) {
            this.avgPrice = avgPrice;
        }


        public void setTitle(String title) {
            this.title = title;
        }


        public void setZ(String z) {
            this.z = z;
        }


        public String getBizCategory() {
            return bizCategory;
        }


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

    
    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DelicacyModel> getData() {
        return data;
    }

    public void setData(List<DelicacyModel> data) {
        this.data = data;
    }
    
    /**
     * Returns the same list reference as getData, so a change through either is seen by both.
     */
    public List<DelicacyModel> getDelicacyModels(){
        return data;
    }
}

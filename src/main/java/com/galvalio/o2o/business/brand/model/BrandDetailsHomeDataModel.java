/*
 * Holds a brand detail home payload: intro text, an intro link, and three lists of goods, stores
 * and news items, all read through getters only.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌详情
 *
 */
public class BrandDetailsHomeDataModel implements DataModel, Serializable{
    
     private String intro;
     private String introUrl;
     /**
      * Each list is null until it is filled, so check it before iterating.
      */
     private List<BrandDetailsHomeGoodsItemModel> goods;
     private List<BrandDetailsHomeStoresItemModel> stores;
     private List<BrandDetailsHomeNewsItemModel> news;
     
     public String getIntro() {
        return intro;
    }
    public String getIntroUrl() {
        return introUrl;
    }
    public List<BrandDetailsHomeGoodsItemModel> getGoods() {
        return goods;
    }
    public List<BrandDetailsHomeStoresItemModel> getStores() {
        return stores;
    }
    public List<BrandDetailsHomeNewsItemModel> getNews() {
        return news;
    }
}

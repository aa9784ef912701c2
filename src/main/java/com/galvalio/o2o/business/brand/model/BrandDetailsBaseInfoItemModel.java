/*
 * Three long counters for goods, stores and news, held in the item of
 * BrandDetailsBaseInfoDataModel; each reads 0 when not set.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.model.DataModel;

import java.io.Serializable;

public class BrandDetailsBaseInfoItemModel implements DataModel, Serializable{
    private long goods;
    private long stores;
    private long news;
    
    public long getGoods() {
        return goods;
    }
    public long getStores() {
        return stores;
    }
    public long getNews() {
        return news;
    }
}

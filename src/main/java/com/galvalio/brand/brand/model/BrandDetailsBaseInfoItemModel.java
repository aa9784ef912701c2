/*
 * Counts of goods, stores and news for a brand, as long values that default to 0 and have getters
 * only.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandDetailsBaseInfoItemModel implements BaseModel, Serializable {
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

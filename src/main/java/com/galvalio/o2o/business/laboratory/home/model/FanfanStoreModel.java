/*
 * Serializable holder for a single FanfanStoreItemModel, kept in store behind a plain getter and
 * setter. store stays null until it is set.
 */
package com.galvalio.o2o.business.laboratory.home.model;

import java.io.Serializable;

/**
 * 凡凡推荐页面数据数据
 *
 */
public class FanfanStoreModel implements Serializable {

    private FanfanStoreItemModel store;

    public FanfanStoreItemModel getStore() {
        return store;
    }

    public void setStore(FanfanStoreItemModel store) {
        this.store = store;
    }
}

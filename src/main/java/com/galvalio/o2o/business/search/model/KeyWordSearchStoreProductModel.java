/*
 * Icon and title of one product listed under a store hit, reached through
 * KeyWordSearchDataModel.getStoreProduct.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 通用搜索的商户商品model
 */
public class KeyWordSearchStoreProductModel implements BaseModel, Serializable {

    private String icon;
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}

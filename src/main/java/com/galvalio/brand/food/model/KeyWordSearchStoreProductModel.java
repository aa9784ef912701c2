/*
 * Holds one product tag of a search result as an icon and a title; instances sit in the
 * storeProduct list of KeyWordSearchDataModel.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 *  商品标签列表
 */
public class KeyWordSearchStoreProductModel implements BaseModel, Serializable{

    private String icon;
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

}

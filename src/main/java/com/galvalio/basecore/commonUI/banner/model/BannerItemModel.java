/*
 * Holds a single string value for a banner item and exposes it read-only.
 */
package com.galvalio.basecore.commonUI.banner.model;

import com.mirero.mvc.BaseModel;

/**
 * 轮播条目model
 * 
 */
public class BannerItemModel implements BaseModel {

    private String  value;

    public BannerItemModel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

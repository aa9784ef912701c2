/*
 * Holds one topic entry: its category id and name, topicName, detailUrl, id, backgroud and a list
 * of BrandRcmdGoodsModel products.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌热荐
 */
public class BrandRcmdListItemModel implements BaseModel, Serializable {
    private String cateId;
    private String cateName;
    private String topicName;
    private String detailUrl;

    private String id;
    private String backgroud;
    /**
     * products is returned as the stored list itself and may be null when the source omits it, so
     * callers check before iterating.
     */
    private List<BrandRcmdGoodsModel> products;

    public List<BrandRcmdGoodsModel> getProducts() {
        return products;
    }

    public String getBackgroud() {
        return backgroud;
    }

    public String getCateId() {
        return cateId;
    }

    public String getId() {
        return id;
    }

    public String getCateName() {
        return cateName;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}

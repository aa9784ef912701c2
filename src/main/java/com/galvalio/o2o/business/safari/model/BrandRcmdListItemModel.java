/*
 * One time-limited recommendation entry. It holds a category id and name, a topic name, an entry
 * id, a background value and the products listed under it. The getter getBackgroud reads the field
 * backgroud as spelled.
 */
package com.galvalio.o2o.business.safari.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌详情的限时推荐列表Item model
 *
 */
public class BrandRcmdListItemModel implements BaseModel, Serializable {
    private String cateId;
    private String id;
    private String backgroud;
    private String cateName;
    private String topicName;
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
}

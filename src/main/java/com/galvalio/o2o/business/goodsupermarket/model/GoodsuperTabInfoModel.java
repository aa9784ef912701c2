package com.galvalio.o2o.business.goodsupermarket.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 好货超市的一个分类标签. The server only tells whether the tab exists; id, name and types are filled in on the
 * client when the tabs are built.
 */
public class GoodsuperTabInfoModel implements BaseModel, Serializable {

    private String id;
    private String name;
    /** Type filter handed to the list fragment of this tab. */
    private String types;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}

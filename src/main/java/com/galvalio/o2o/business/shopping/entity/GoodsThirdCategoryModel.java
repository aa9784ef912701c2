package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

//商品三级品类实体类
public class GoodsThirdCategoryModel extends BaseErrorModel implements BaseModel {

    private long id;
    private String name;

    /**
     * Back-reference set on the client after parsing; transient so it is never serialized.
     */
    private transient GoodsSecondCategoryModel parentCategory;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GoodsSecondCategoryModel getParentCategory() {
        return parentCategory;
    }

    public void setParentCategory(GoodsSecondCategoryModel parentCategory) {
        this.parentCategory = parentCategory;
    }
}

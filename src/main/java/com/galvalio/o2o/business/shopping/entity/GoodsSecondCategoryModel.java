package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

//商品二级品类实体类
public class GoodsSecondCategoryModel extends BaseErrorModel implements BaseModel {

    private long id;
    private String name;
    private List<GoodsThirdCategoryModel> thirdCate;

    /**
     * Back-reference set on the client after parsing; transient so it is never serialized.
     */
    private transient GoodsCategoryModel parentCategory;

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

    public List<GoodsThirdCategoryModel> getThirdCate() {
        return thirdCate;
    }

    public void setThirdCate(List<GoodsThirdCategoryModel> thirdCate) {
        this.thirdCate = thirdCate;
    }

    public GoodsCategoryModel getParentCategory() {
        return parentCategory;
    }

    public void setParentCategory(GoodsCategoryModel parentCategory) {
        this.parentCategory = parentCategory;
    }
}

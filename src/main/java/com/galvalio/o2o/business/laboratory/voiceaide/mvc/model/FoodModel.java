/*
 * Wraps one titled list of FoodItemModel stores together with a category label, a category id and
 * the caption for a view-all entry. getItemList returns the list itself. allStoreTitle is the only
 * field with a setter, so it is the only value this class lets callers change after the model is
 * filled.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

import java.util.List;

/**
 * 餐饮信息Model
 */
public class FoodModel extends ParentModel {

    /**
     * 列表标题
     */
    private String title;
    /**
     * 列表种类标识
     */
    private String category;
    /**
     * 查看全部的标题
     */
    private String allStoreTitle;
    /**
     * 项目列表
     */
    private List<FoodItemModel> list;

    /**
     * 列表种类Id
     */
    private String categoryId;

    @Override
    public List<FoodItemModel> getItemList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getAllStoreTitle() {
        return allStoreTitle;
    }

    public void setAllStoreTitle(String allStoreTitle) {
        this.allStoreTitle = allStoreTitle;
    }

    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Returns 3, as FilmModel does.
     */
    @Override
    public int getViewType() {
        return 3;
    }
}

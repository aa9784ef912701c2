/*
 * Groups a titled list of FilmItemModel entries; getItemList returns that list itself, typed as
 * List<FilmItemModel>, and it stays null until written.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

import java.util.List;

/**
 * 电影信息Model
 */
public class FilmModel extends ParentModel {
    /**
     * 标题
     */
    private String title;
    /**
     * 子项目列表
     */
    private List<FilmItemModel> list;

    public String getTitle() {
        return title;
    }

    @Override
    public List<FilmItemModel> getItemList() {
        return list;
    }

    /**
     * Returns 3, as FoodModel does.
     */
    @Override
    public int getViewType() {
        return 3;
    }
}

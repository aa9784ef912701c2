/*
 * Describes the whole-list entry of a search header filter: a name, a count that reads 0 when
 * unset, and a nested list of second-level selector items that reads null when unset.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 *  头部筛选全部model
 */
public class KeyWordSearchHeaderWholeModel implements BaseModel, Serializable{

    private String name;
    private int count;

    private List<FoodNearBySelectorSecondLevelListItemModel> dataList;


    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public List<FoodNearBySelectorSecondLevelListItemModel> getDataList() {
        return dataList;
    }

}

/*
 * Groups member cards under one category name. MyMemberCardListData holds an array of these, and
 * both fields can be replaced through the setters. cards stays null until set.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public  class ItemCategoryData implements BaseModel, Serializable {
    private String categoryName;
    private List<MyCardPackModelItem> cards;

    public String getCategoryName() {
        return categoryName;
    }

    public List<MyCardPackModelItem> getCards() {
        return cards;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCards(List<MyCardPackModelItem> cards) {
        this.cards = cards;
    }
}

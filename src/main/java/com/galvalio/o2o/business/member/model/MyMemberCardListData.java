/*
 * Holds a puid and an array of ItemCategoryData groups, each naming a category and its cards. The
 * array is null until set.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class MyMemberCardListData implements BaseModel, Serializable {
    private String puid;
    private ItemCategoryData[] list;

    public ItemCategoryData[] getList() {
        return list;
    }

    public String getPuid() {
        return puid;
    }

    public void setList(ItemCategoryData[] list) {
        this.list = list;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }
}

/*
 * Brand suggestion entry whose seven strings and brandHot are read-only here; sortIndex alone has
 * a setter.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Description: 搜索建议的品牌model
 */
public class KeyWordSearchBrandDataModel implements BaseModel, Serializable {
    private String brandIcon;
    private String brandCategoryName;
    private String icon;
    private String id;
    private String pic;
    private String title;
    private String type;
    private int sortIndex;
    private int brandHot;

    /**
     * KeywordsSearchModel.getBrandData writes each item's list position here on every call, so the
     * value is the item's index from the latest call, starting at 0.
     */
    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public int getBrandHot() {
        return brandHot;
    }

    public String getBrandIcon() {
        return brandIcon;
    }

    public String getBrandCategoryName() {
        return brandCategoryName;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}

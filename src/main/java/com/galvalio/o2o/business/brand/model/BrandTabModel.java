/*
 * Serializable entry for one brand category tab: category id, name, picture, level, leaf flag,
 * sort value and show flag are read-only, while isBrandTabShow is the only field with a setter, so
 * it is the one value this class lets callers change.
 */
package com.galvalio.o2o.business.brand.model;

import java.io.Serializable;

/**
 * Does not declare BaseModel, so it can't be passed where a BaseModel is expected.
 */
public class BrandTabModel implements Serializable {
    /**
     * 是否显示在nav上
     */
    private int isshow;

    /**
     * 图片
     */
    private String categoryPic;

    /**
     * 创建人
     */
    private String createPin;

    /**
     * 更新人
     */
    private String updatePin;

    /**
     * 排序值
     */
    private int sort;

    /**
     * 是否是叶子节点
     */
    private int isleaf;

    /**
     * 类别层次
     */
    private int categoryLevel;

    /**
     * 菜单类别id
     */
    private String categoryId;

    /**
     * 标签显示名称
     */
    private String categoryName;

    /**
     * 是否是当前的tab
     */
    private boolean isBrandTabShow;

    /**
     * isshow and isleaf are ints rather than booleans; this class gives their values no meaning.
     */
    public int getIsshow() {
        return isshow;
    }

    public String getCategoryPic() {
        return categoryPic;
    }

    public String getCreatePin() {
        return createPin;
    }

    public String getUpdatePin() {
        return updatePin;
    }

    public int getSort() {
        return sort;
    }

    public int getIsleaf() {
        return isleaf;
    }

    public int getCategoryLevel() {
        return categoryLevel;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * @return the isBrandTabShow
     */
    public boolean isBrandTabShow() {
        return isBrandTabShow;
    }

    /**
     * @param isBrandTabShow the isBrandTabShow to set
     */
    public void setBrandTabShow(boolean isBrandTabShow) {
        this.isBrandTabShow = isBrandTabShow;
    }
}

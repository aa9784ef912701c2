/*
 * Describes one brand category tab: display flag, picture, pins, sort order, leaf flag, level, id
 * and name, all read-only, plus a boolean that callers set to mark the tab shown. It also nests a
 * static location selector item. Unlike that nested class, the tab implements only Serializable.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandTabModel implements Serializable {

    /**
     * isshow and isleaf are ints rather than booleans, so their values pass through unchanged.
     */
    private int isshow;
    private String categoryPic;
    private String createPin;
    private String updatePin;
    private int sort;
    private int isleaf;
    private int categoryLevel;
    private String categoryId;
    private String categoryName;
    /**
     * The only settable field of the tab; it starts false on a new instance.
     */
    private boolean isBrandTabShow;
    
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
    
    public boolean isBrandTabShow() {
        return isBrandTabShow;
    }

    public void setBrandTabShow(boolean isBrandTabShow) {
        this.isBrandTabShow = isBrandTabShow;
    }
    
    /**
     * Static, so it can be created without a tab; only its name can be changed after creation.
     */
    public static class BrandLocationSelectorFirstLevelListItemModel implements BaseModel, Serializable {

        private int count;
        private int id;
        private String name;
        private String flag;

        public int getCount() {
            return count;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFlag() {
            return flag;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

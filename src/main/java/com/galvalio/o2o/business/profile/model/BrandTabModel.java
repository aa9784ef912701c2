/*
 * Describes a category tab by id, name, picture, level, sort order and int flags, plus a mutable
 * isBrandTabShow flag that is the only field with a setter. The nested static list-item model
 * carries count, id, name and flag, and only its name can be changed after construction.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandTabModel implements Serializable{
    private  String categoryId;
    private  String categoryName;
    /**
     * isshow and isleaf are plain ints, not booleans; this class does not define which values
     * count as true.
     */
    private  int isshow;
    private  int sort;
    private  int isleaf;
    private  String categoryPic;
    private int categoryLevel;
    private String createPin;
    private String updatePin;
    /**
     * Defaults to false and is the only outer field with a setter, so it can be toggled in memory
     * after the object is filled.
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
     * Static, so it can be created and serialized without an outer BrandTabModel; unlike the outer
     * class it also implements BaseModel.
     */
    public static class BrandLocationSelectorFirstLevelListItemModel
    implements BaseModel, Serializable {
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

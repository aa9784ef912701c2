/*
 * Keeps one shared set of listing filter choices (category id and name, sort name, sort type,
 * region id) that callers read and overwrite through plain getters and setters. getInstance builds
 * it on first use and fills it through initDefaults, which can be called again later to put the
 * choices back.
 */
package com.galvalio.o2o.business.shopping.filter;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ResourceUtils;

public class DefaultFilter {
    
    private static DefaultFilter instance;
    
    private long categoryId;
    private String categoryName;
    private String sortName;
    private int sortType;
    private long regionId;

    public static DefaultFilter getInstance() {
        if(instance == null) {
            synchronized (DefaultFilter.class) {
                if(instance == null) {
                    instance = new DefaultFilter();
                    instance.initDefaults();
                }
            }
        }
        return instance;
    }
    
    /**
     * Resets category and region to -10000 and reloads both names from string resources; sortType
     * is not touched, so it is 0 on first creation and keeps any value set since.
     */
    public void initDefaults() {
        categoryId = -10000;
        categoryName = ResourceUtils.getString(R.string.all);
        regionId = -10000;
        sortName = ResourceUtils.getString(R.string.sort_wisdom);
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSortName() {
        return sortName;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
}

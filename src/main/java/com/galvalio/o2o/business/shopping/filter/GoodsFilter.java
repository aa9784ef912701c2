/*
 * Keeps one shared set of goods-list filter choices (category, sort name, key and id, type code,
 * brand, tag and page index) that callers read and overwrite through plain getters and setters.
 * getInstance builds it on first use with double-checked locking on the class and fills it through
 * initDefaults, which can be called again to reset it.
 */
package com.galvalio.o2o.business.shopping.filter;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ResourceUtils;

public class GoodsFilter {
    private static GoodsFilter instance;

    private long categoryId;
    private String categoryName;
    private String sortName;
    private String typeCode;
    private String sortKey;
    private long sortId;
    private long brandId;
    private String brandName;
    private String tagName;
    /**
     * Page index, brand, sort key, sort id and tag name are never set by initDefaults, so on first
     * creation they hold 0 or null.
     */
    private int pageIndex;

    public static GoodsFilter getInstance() {
        if (instance == null) {
            synchronized (GoodsFilter.class) {
                if (instance == null) {
                    instance = new GoodsFilter();
                    instance.initDefaults();
                }
            }
        }
        return instance;
    }

    /**
     * Resets only these four fields; every other field keeps its current value, so after
     * setBrandId a reset still reports that brand.
     */
    public void initDefaults() {
        categoryId = -10000;
        categoryName = ResourceUtils.getString(R.string.all);
        typeCode = "NO_TYPE";
        sortName = ResourceUtils.getString(R.string.sort_default);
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

    public String getTypeCode() {
        return typeCode;
    }

    public String getSortKey() {
        return sortKey;
    }

    public long getSortId() {
        return sortId;
    }

    public String getBrandName() {
        return brandName;
    }

    public long getBrandId() {
        return brandId;
    }

    public String getTagName() {
        return tagName;
    }

    public int getPageIndex() {
        return pageIndex;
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

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setBrandId(long id) {
        this.brandId = id;
    }

    public void setBrandName(String name) {
        this.brandName = name;
    }

    public void setSortId(long id) {
        this.sortId = id;
    }

    public void setSortKey(String key) {
        this.sortKey = key;
    }

    public void setTagName(String name) {
        this.tagName = name;
    }
}

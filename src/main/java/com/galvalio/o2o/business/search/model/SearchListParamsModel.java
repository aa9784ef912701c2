/*
 * Serializable, mutable set of search query parameters: keyword, place and category filters, sort
 * settings, film filters, and three enum tags for resource type, search area and source. The
 * three-argument constructor stores the resource type twice, so initResourceType keeps the
 * starting value after setResourceType changes the current one, and isSearchTipWord tests that
 * starting value. matchCategoryType copies the generic categoryType into the field for the current
 * resource type and needs categoryType and resourceType set first. The sort value is kept as one
 * "value/type" string.
 */
package com.galvalio.o2o.business.search.model;

import android.text.TextUtils;

import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SearchResourceType;
import com.galvalio.o2o.business.search.type.SourceType;

import java.io.Serializable;

/**
 * 搜索查询参数Model
 *
 */
public class SearchListParamsModel implements Serializable {
    /**
     * Same "value/type" shape that setSortValue builds.
     */
    public static final String DEFULT_SORT_VALUE = "smart/desc";
    public static final String MAIN_FILTER_CATEGORY = "category";
    public static final String MAIN_FILTER_FILTER = "filter";
    public static final String MAIN_FILTER_WHOLES = "wholes";
    private String keyWord;
    private String floor;
    private String plazaId;
    private String categoryType;
    private String categoryName;
    private String storeType;
    private String categoryId;
    private String from;
    private String statType;
    private String mainFilter;
    public String nType;
    /**
     * sort
     */
    private String sortType;
    private String sortField;
    private String sortValue;
    public String countyId;

    public String icon;

    public String tag;

    public String type;
    /**
     * 默认搜索配置,保存之前的关键字
     */
    public String defaultSearchText;
    public String brandId;
    public String storeId;
    public String price;

    /**
     * 电影院查询所需字段
     */
    public String filmArea;
    public String filmDimen;
    public String filmDuration;
    public String filmTypes;

    /**
     * 是否是语音搜索标记位
     */
    public boolean isAudio = false;
    /**
     * 具体的资源类型
     */
    private SearchResourceType resourceType;
    /**
     * 当前搜索目标区域
     */
    private SearchArea searchArea;
    /**
     * 来源类型
     */
    private SourceType sourceType;

    /**
     * init的资源类型
     */
    private SearchResourceType initResourceType;

    /**
     * Leaves all three enum tags null, so matchCategoryType returns early until setResourceType is
     * called.
     */
    public SearchListParamsModel() {
        super();
    }

    /**
     * initResourceType takes the same value as resourceType, so both start equal.
     */
    public SearchListParamsModel(SearchResourceType resourceType, SearchArea searchArea, SourceType sourceType) {
        super();
        this.resourceType = resourceType;
        this.searchArea = searchArea;
        this.sourceType = sourceType;
        this.initResourceType = resourceType;
    }


    public String getnType() {
        return nType;
    }

    public void setnType(String nType) {
        this.nType = nType;
    }

    /**
     * Returns with no change when categoryType is null or empty, resourceType is null or DEFAULT,
     * or storeType or categoryId already has a value, so an existing value is never overwritten.
     * Example: resourceType STORE, categoryType "12", storeType and categoryId null gives
     * storeType "12"; with COUPON it gives categoryId "12" instead.
     */
    public void matchCategoryType() {
        if (TextUtils.isEmpty(categoryType) || resourceType == null || resourceType == SearchResourceType.DEFAULT
                || !TextUtils.isEmpty(storeType) || !TextUtils.isEmpty(categoryId)) {
            return;
        }
        switch (resourceType) {
            case STORE:
                storeType = categoryType;
                break;
            case COUPON:
                categoryId = categoryType;
                break;
            // Any other resource type leaves both fields untouched.
            default:
                break;
        }
    }

    /**
     * 获取初始化的资源类型
     */
    public SearchResourceType getInitResourceType() {
        return initResourceType;
    }

    public void setInitResourceType(SearchResourceType initResourceType) {
        this.initResourceType = initResourceType;
    }

    /**
     * 判断是否为搜索词
     */
    public boolean isSearchTipWord() {
        // Compares the initial type, not the current one, so later setResourceType calls do not
        // change the answer.
        return initResourceType == SearchResourceType.DEFAULT;
    }

    public SearchResourceType getResourceType() {
        return resourceType;
    }

    public void setResourceType(SearchResourceType resourceType) {
        this.resourceType = resourceType;
    }

    public SearchArea getSearchArea() {
        return searchArea;
    }

    public void setSearchArea(SearchArea searchArea) {
        this.searchArea = searchArea;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(SourceType sourceType) {
        this.sourceType = sourceType;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortValue() {
        return sortValue;
    }

    /**
     * Joins the two arguments with "/": ("price", "asc") gives "price/asc". The sortType field is
     * not updated, and a null argument becomes the text "null" through string concatenation.
     */
    public void setSortValue(String sortValue, String sortType) {
        this.sortValue = sortValue + "/" + sortType;
    }

    /**
     * init default
     */
    public void initSortValue() {
        // Resets to the default smart-descending value and discards any value set earlier.
        this.sortValue = DEFULT_SORT_VALUE;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getStatType() {
        return statType;
    }

    public void setStatType(String stattype) {
        this.statType = stattype;
    }

    public String getMainFilter() {
        return mainFilter;
    }

    public void setMainFilter(String mainFilter) {
        this.mainFilter = mainFilter;
    }
}

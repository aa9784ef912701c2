/*
 * Collects the parameters of one search request in a mutable object. The constructor fixes the
 * area and query type, and everything else is set afterwards through setters and read back by the
 * code that issues the request. Until they are set, page and limit are 0, the string filters are
 * null, mIsSubcat is false and mQsrc is 0, while the timeout starts at 300.
 */
package com.galvalio.o2o.business.search.model;

import com.galvalio.o2o.business.search.type.QueryType;
import com.galvalio.o2o.business.search.type.SearchArea;

import java.io.Serializable;

public class AppSearchParamsModel implements Serializable {
    /**
     * Both arguments are stored as given, null included, without checks; setQueryType and
     * setSearchArea can replace them later.
     */
    public AppSearchParamsModel(SearchArea searchArea, QueryType queryType) {
        mSearchArea = searchArea;
        mQueryType = queryType;
    }
    
    public int getTimeout() {
        return mTimeout;        
    }
    
    public QueryType getQueryType() {
        return mQueryType;        
    }
    
    public void setQueryType(QueryType queryType) {
        mQueryType = queryType;
    }
    
    public SearchArea getSearchArea() {
        return mSearchArea;
    }
    
    public void setSearchArea(SearchArea area) {
        mSearchArea = area;
    }
    
    public int getPage() {
        return mPage;
    }
    
    public void setPage(int page) {
        mPage = page;
    }
    
    public int getLimit() {
        return mLimit;
    }
    
    public void setLimit(int limit) {
        mLimit = limit;
    }
    
    public String getQuery() {
        return mQuery;
    }
    
    public void setQuery(String query) {
        mQuery = query;
    }
    
    public String getProductId() {
        return mProductId;
    }
    
    public void setProductId(String productId) {
        mProductId = productId;        
    }
    
    public String getResourceId() {
        return mResourceId;
    }
    
    public void setResourceId(String resourceId) {
        mResourceId = resourceId;
    }

    /**
     * Ids are kept as Strings here, while the response models expose category, store and plaza ids
     * as longs, so values passed between them must be converted.
     */
    public String getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(String categoryId) {
        this.mCategoryId = categoryId;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String categoryName) {
        this.mCategoryName = categoryName;
    }

    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreId(String storeId) {
        mStoreId = storeId;        
    }
    
    public String getSubCategoryId(){
        return mSubCategoryId;
    }

    /**
     * Pairs with getSubCategoryId despite the different spelling of its name; both use
     * mSubCategoryId.
     */
    public void setSubCategoryID(String strStypes) {
        this.mSubCategoryId = strStypes;
    }

    public String getFloorName() {
        return mFloorName;
    }

    public void setFloorName(String floorName) {
        this.mFloorName = floorName;
    }

    public String getSort() {
        return mSort;
    }
    
    /**
     * Pairs with getSort: both read and write mSort, the sort choice in string form.
     */
    public void setSortType(String strSort) {
        mSort = strSort;
    }

    public boolean getIsSubcat() {
        return mIsSubcat;
    }

    public void setIsSubcat(boolean mIsSubcat) {
        this.mIsSubcat = mIsSubcat;
    }
    
    public void setTimeout(int timeout){
        mTimeout = timeout;
    }

    private int mTimeout = 300;//搜索超时时间
    private QueryType mQueryType;
    private SearchArea mSearchArea;
    private int mPage;
    private int mLimit;
    private String mQuery;
    private String mResourceId;
    private String mProductId;
    private String mCategoryId;
    private String mCategoryName;
    private String mStoreId;
    private String mSubCategoryId;
    private String mFloorName;
    private String mSort;
    private boolean mIsSubcat;
    private int mQsrc;

    /**
     * Stores an int despite the parameter's name; getQsrc returns it unchanged.
     */
    public void setQsrc(int strQsrc){
        mQsrc = strQsrc;
    }

    public int getQsrc(){
        return mQsrc;
    }
}

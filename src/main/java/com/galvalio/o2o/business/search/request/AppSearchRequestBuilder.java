/*
 * Fluent builder for the common app search call. Setters store values in fields, and setParams
 * turns them into query parameters when the request is built. The search area decides where
 * plaza_id comes from. City, plaza, os and dpi are read at build time and are not set by the
 * caller.
 */
package com.galvalio.o2o.business.search.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.search.click.KeyboardUtil;
import com.galvalio.o2o.business.search.model.AppSearchModel;
import com.galvalio.o2o.business.search.type.QueryType;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * App搜索 request builder
 *
 */
public class AppSearchRequestBuilder extends ApiRequest<AppSearchModel> {
    
    private String query;
    private String sort;
    private int page;
    private int limit;
    /**
     * Encoded: 0 for merchant search, 1 for any other type.
     */
    private int queryType;
    private SearchArea area;
    private String categoryId;
    private String productId;
    private String resourceId;
    /**
     * Encoded: 1 for true, 0 for false.
     */
    private int isSubcat;
    private String subCategoryId;
    private String plazaIdFilter;
    private String storeZone;
    private String storeId;
    /**
     * Sent to the server as the "timeout" query parameter. setTimeout is redirected here, so it
     * never reaches the base request's own timeout setter.
     */
    private int timeout = 300;
    private int source;

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return withDataCallback(dataCallback);
    }

    @Override
    public GsonRequestBuilder setTimeout(int timeout) {
        return setTimeoutValue(timeout);
    }

    public AppSearchRequestBuilder() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/appsearch/v1/common";
    }

    @Override
    protected Class<AppSearchModel> getResponseClass() {
        return AppSearchModel.class;
    }

    public AppSearchRequestBuilder withDataCallback(DataCallback<AppSearchModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    public AppSearchRequestBuilder setPage(int page) {
        this.page = page;
        return this;
    }
    
    public AppSearchRequestBuilder setArea(SearchArea area) {
        this.area = area;
        return this;
    }
    
    public AppSearchRequestBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }
    
    public AppSearchRequestBuilder setQuery(String query) {
        this.query = query;
        return this;
    }

    public AppSearchRequestBuilder setIsSubcat(boolean is) {
        this.isSubcat = is ? 1 : 0;
        return this;
    }

    public AppSearchRequestBuilder setQueryType(QueryType type) {
        // Any value other than MERCHANT, including null, gives 1.
        this.queryType = (QueryType.MERCHANT == type) ? 0 : 1;
        return this;
    }

    public AppSearchRequestBuilder setSort(String sort) {
        this.sort = sort;
        return this;
    }

    public AppSearchRequestBuilder setStoreZone(String storeZone) {
        this.storeZone = storeZone;
        return this;
    }

    public AppSearchRequestBuilder setPlazaIdFilter(String plazaId) {
        this.plazaIdFilter = plazaId;
        return this;
    }

    public AppSearchRequestBuilder setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
        return this;
    }

    public AppSearchRequestBuilder setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public AppSearchRequestBuilder setResourceId(String resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public AppSearchRequestBuilder setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public AppSearchRequestBuilder setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }
    
    /**
     * Only stores the value for the "timeout" parameter. The overridden setTimeout also ends up
     * here.
     */
    public AppSearchRequestBuilder setTimeoutValue(int timeOutValue){
    	timeout = timeOutValue;
    	return this;
    }

    public AppSearchRequestBuilder setSource(int source) {
        this.source = source;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        
        checkNullAndSet(params, "qtype", queryType);
        checkNullAndSet(params, "query", query);
        checkNullAndSet(params, "sort", sort);
        checkNullAndSet(params, "page", page);
        checkNullAndSet(params, "limit", limit);
        checkNullAndSet(params, "product_id", productId);
        checkNullAndSet(params, "resource_id", resourceId);
        checkNullAndSet(params, "category_id", categoryId);
        checkNullAndSet(params, "sub_category_id", subCategoryId);

        // Taken from the base request's getCityId, not from any setter on this builder.
        String cityId = getCityId();
        checkNullAndSet(params, "city_id", cityId);

        // PLAZA sends the base request's current plaza id with isBusinessArea 0. CITY sends the id
        // given to setPlazaIdFilter with isBusinessArea 1. Any other area, or null, sends neither
        // key.
        if (area == SearchArea.PLAZA) {
            String plazaId = getPlazaId();
            checkNullAndSet(params, "plaza_id", plazaId);
            checkNullAndSet(params, "isBusinessArea", 0);
        } else if (area == SearchArea.CITY) {
            checkNullAndSet(params, "plaza_id", plazaIdFilter);
            checkNullAndSet(params, "isBusinessArea", 1);
        }
        checkNullAndSet(params, "store_id", storeId);
        checkNullAndSet(params, "store_z", storeZone);
        checkNullAndSet(params, "isSubcat", isSubcat);
        // os is always 1. dpi is read from KeyboardUtil's density level each time the parameters
        // are built.
        checkNullAndSet(params, "os", 1);
        int dpi = KeyboardUtil.getDensityLevel();
        checkNullAndSet(params, "dpi", dpi);
        checkNullAndSet(params, "timeout", timeout);
        // The value given to setSource is sent under the key qsrc.
        checkNullAndSet(params, "qsrc", source);
    }
}

/*
 * Builds the goods list request for a shopping type, read into GoodsCategoryResponseModel. The
 * caller chains limit, offset and type. At build time the city comes from PlazaManager and the
 * category and sort come from the shared DefaultFilter. The plaza id is added only for store
 * goods, and a density bucket from the app context is also sent.
 */
package com.galvalio.o2o.business.shopping.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.business.shopping.entity.GoodsCategoryResponseModel;
import com.galvalio.o2o.business.shopping.filter.DefaultFilter;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class GoodsCategoryRequest extends ApiRequest<GoodsCategoryResponseModel> {
    private String os = "android";
    private int limit;
    private int offset;
    /**
     * Must be set with setType before parameters are built, because type.getType() is called on
     * every build.
     */
    private ShoppingType type;

    public GoodsCategoryRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getApiBaseUrl() + "/ffan/v1/shopping/category";
    }

    @Override
    protected Class<GoodsCategoryResponseModel> getResponseClass() {
        return GoodsCategoryResponseModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("os", os);
        params.put("cityId", PlazaManager.getInstance().getCurrentCityId());
        // Other types send no plazaId at all.
        if (type == ShoppingType.TYPE_STORE_GOODS) {
            params.put("plazaId", PlazaManager.getInstance().getCurrentPlazaId());
        }

        // -10000 marks an unset filter value
        if (DefaultFilter.getInstance().getCategoryId() != -10000L) {
            params.put("categoryId", DefaultFilter.getInstance().getCategoryId());
        }

        if (DefaultFilter.getInstance().getRegionId() != -10000L) {
            // The filter's region id is sent under the key sortType.
            params.put("sortType", DefaultFilter.getInstance().getRegionId());
        }


        // limit and offset are 0 if their setters were skipped.
        params.put("limit", limit);
        params.put("offset", offset);
        params.put("type",type.getType());
        // Screens below 320 dpi send 1 and all others send 2, so a 480 dpi screen gives 2.
        if (AppContextHolder.getContext().getResources().getDisplayMetrics().densityDpi < 320) {
            checkNullAndSet(params, "dpi", 1);
        } else {
            checkNullAndSet(params, "dpi", 2);
        }
    }

    public GoodsCategoryRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public GoodsCategoryRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public GoodsCategoryRequest setType(ShoppingType type) {
        this.type = type;
        return this;
    }
}

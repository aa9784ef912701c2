/*
 * Builds the paged request for a brand's store list, parsed into BrandDetailsStoresModel.
 * Position, page and limit are given as numbers and kept as strings. setParams sends them together
 * with brandId, the current city, a fixed os value and a density bucket. Paging here is by page
 * number, whereas the flash sale goods list pages by offset.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.basecore.util.Utils;
import com.galvalio.brand.brand.model.BrandDetailsStoresModel;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description:品牌详情门店列表
 */

public class BrandDetailsStoresRequest extends ApiRequest<BrandDetailsStoresModel> {

    private String brandId;
    private String longitude;
    private String latitude;
    /**
     * Page and limit stay null until their setters run. For example, setPage(2).setLimit(20)
     * stores "2" and "20".
     */
    private String page;
    private String limit;

    public BrandDetailsStoresRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/brand/stores";
    }

    @Override
    protected Class<BrandDetailsStoresModel> getResponseClass() {
        return BrandDetailsStoresModel.class;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setResponseCallback(callback);
    }
    
    public BrandDetailsStoresRequest setResponseCallback(DataCallback<BrandDetailsStoresModel> listener) {
        super.setDataCallback(listener);
        return this;
    }

    public BrandDetailsStoresRequest setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    /**
     * The int is converted to text immediately, so later changes to the caller's variable have no
     * effect on the request.
     */
    public BrandDetailsStoresRequest setPage(int page) {
        this.page = String.valueOf(page);
        return this;
    }

    public BrandDetailsStoresRequest setLimit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    public BrandDetailsStoresRequest setLongitude(double longitude) {
        this.longitude = String.valueOf(longitude);
        return this;
    }

    public BrandDetailsStoresRequest setLatitude(double latitude) {
        this.latitude = String.valueOf(latitude);
        return this;
    }

    /**
     * 2 for screen densities up to 2.0, otherwise 3
     */
    private int getDpi() {
        // Uses the same bucketing as the overview request: a density of exactly 2.0 maps to 2, and
        // 2.75 maps to 3.
        return Utils.getPhoneDensity(AppContextHolder.getContext()) <= 2 ? 2 : 3;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // The keys mirror BrandDetailsHomeOverviewRequest with page and limit added, so both
        // endpoints receive the same location and device values for a given brand.
        checkNullAndSet(params, "brandId", brandId);
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, "os", 1);
        checkNullAndSet(params, "dpi", getDpi());
        checkNullAndSet(params, "longitude", longitude);
        checkNullAndSet(params, "latitude", latitude);
        // The paging keys are added last and pass through checkNullAndSet as the stored strings.
        checkNullAndSet(params, "page", page);
        checkNullAndSet(params, "limit", limit);
    }
}

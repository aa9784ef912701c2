/*
 * Builds the brand home overview request, whose response is parsed into BrandDetailsHomeModel.
 * Callers set the brand and an optional position given as doubles, which are stored as strings.
 * setParams first calls super.setParams, then adds brandId, the current city, a fixed os value, a
 * density bucket from getDpi, and the coordinates.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.basecore.util.Utils;
import com.galvalio.brand.brand.model.BrandDetailsHomeModel;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description:品牌首页
 */

public class BrandDetailsHomeOverviewRequest extends ApiRequest<BrandDetailsHomeModel> {

    private String brandId;
    /**
     * Longitude and latitude hold text produced by String.valueOf, and stay null if their setters
     * are never called.
     */
    private String longitude;
    private String latitude;

    public BrandDetailsHomeOverviewRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v2/flashbuy/brandOverview";
    }

    @Override
    protected Class<BrandDetailsHomeModel> getResponseClass() {
        return BrandDetailsHomeModel.class;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setResponseCallback(callback);
    }
    
    public BrandDetailsHomeOverviewRequest setResponseCallback(DataCallback<BrandDetailsHomeModel> listener) {
        super.setDataCallback(listener);
        return this;
    }
    

    public BrandDetailsHomeOverviewRequest setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    /**
     * Java's double text form is kept. For example, 116.39 becomes "116.39", while a very small
     * value such as 0.0001 becomes "1.0E-4".
     */
    public BrandDetailsHomeOverviewRequest setLongitude(double longitude) {
        this.longitude = String.valueOf(longitude);
        return this;
    }

    public BrandDetailsHomeOverviewRequest setLatitude(double latitude) {
        this.latitude = String.valueOf(latitude);
        return this;
    }

    /**
     * 2 for screen densities up to 2.0, otherwise 3
     */
    private int getDpi() {
        // Density is read from the application context on every call, so each parameter build
        // reflects the current device. For example, 1.5 gives 2 and 2.625 gives 3.
        return Utils.getPhoneDensity(AppContextHolder.getContext()) <= 2 ? 2 : 3;
    }

    @Override
    protected void setParams(Params params) {
        // Base parameters are contributed first, and the brand-specific keys below follow them.
        super.setParams(params);
        checkNullAndSet(params, "brandId", brandId);
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        // The os value is a constant, not derived from anything on the request.
        checkNullAndSet(params, "os", 1);
        checkNullAndSet(params, "dpi", getDpi());
        checkNullAndSet(params, "longitude", longitude);
        checkNullAndSet(params, "latitude", latitude);
    }
}

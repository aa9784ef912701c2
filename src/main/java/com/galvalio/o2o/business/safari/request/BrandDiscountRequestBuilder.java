/*
 * Describes a paged brand discount list request. Callers chain setPage, setLimit and setType
 * before it is built. setParams turns these into city, type, offset, limit and screen dpi
 * parameters, plus latitude and longitude when a last location is known. The reply is parsed into
 * BrandDiscountListDataModel.
 */
package com.galvalio.o2o.business.safari.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.basecore.util.Utils;
import com.galvalio.location.map.manager.LocationManager;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.safari.model.BrandDiscountListDataModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 品牌折扣列表请求
 */
public class BrandDiscountRequestBuilder extends ApiRequest<BrandDiscountListDataModel> {

    private static String OFFSET_KEY = "offset";
    private static String LIMIT_KEY = "limit";
    private static String DPI_KEY = "dpi";
    private static String LAT_KEY = "lat";
    private static String LON_KEY = "lon";

    /**
     * If the setters are not called, type stays null, and page and limit stay 0, which gives
     * offset 0 and limit 0.
     */
    private String type;
    private int page;
    private int limit;

    public BrandDiscountRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getBaseUrl() + "/ffan/v1/brand/activity";
    }

    @Override
    protected Class<BrandDiscountListDataModel> getResponseClass() {

        return BrandDiscountListDataModel.class;
    }

    public BrandDiscountRequestBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public BrandDiscountRequestBuilder setPage(int page) {
        this.page = page;
        return this;
    }

    public BrandDiscountRequestBuilder setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        params.put("cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, "type", type);
        // The offset is page times limit, so page counts from 0 here. For example, page 2 with
        // limit 20 starts at 40.
        params.put(OFFSET_KEY, page * limit);// 偏移量,从哪个位置开始查询
        params.put(LIMIT_KEY, limit);// 返回数量
        // The screen dpi is read through the app-wide context rather than any screen context.
        params.put(DPI_KEY, Utils.getPhoneDpi(AppContextHolder.getContext()));
        GalvalioLocation curLoc = LocationManager.getInstance().getLastLocation();
        // With no last location, latitude and longitude are left out entirely.
        if (curLoc != null) {
            params.put(LAT_KEY, curLoc.getLatitude());
            params.put(LON_KEY, curLoc.getLongitude());
        }
    }

}

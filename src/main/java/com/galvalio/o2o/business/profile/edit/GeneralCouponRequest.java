package com.galvalio.o2o.business.profile.edit;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 通用券入口: asks for the general coupon entry of the current city (isBusinessArea 1) or of the
 * current plaza (isBusinessArea 0), with the same area parameters as the app search.
 */
public class GeneralCouponRequest extends ApiRequest<GeneralCouponEntryModel> {

    private final boolean cityArea;

    public GeneralCouponRequest(boolean cityArea) {
        super();
        setMethod(0);
        this.cityArea = cityArea;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/generalCoupon";
    }

    @Override
    protected Class<GeneralCouponEntryModel> getResponseClass() {
        return GeneralCouponEntryModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "city_id", getCityId());
        if (cityArea) {
            checkNullAndSet(params, "isBusinessArea", 1);
        } else {
            checkNullAndSet(params, "plaza_id", getPlazaId());
            checkNullAndSet(params, "isBusinessArea", 0);
        }
    }
}

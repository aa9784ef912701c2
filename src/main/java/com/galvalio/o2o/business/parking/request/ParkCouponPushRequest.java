package com.galvalio.o2o.business.parking.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.parking.model.ParkCouponPushCheckModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Coupon push prompt of the user's parking order.
 */
public class ParkCouponPushRequest extends ApiRequest<ParkCouponPushCheckModel> {

    public ParkCouponPushRequest() {
        super();
        setMethod(0);
    }

    @Override
    protected Class<ParkCouponPushCheckModel> getResponseClass() {
        return ParkCouponPushCheckModel.class;
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/cloudparking/v3/coupons/push";
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public ParkCouponPushRequest setCallback(DataCallback<ParkCouponPushCheckModel> callback) {
        setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
    }
}

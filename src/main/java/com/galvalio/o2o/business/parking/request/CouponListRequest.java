package com.galvalio.o2o.business.parking.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.parking.model.ParkingCouponListModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * The user's parking coupons.
 */
public class CouponListRequest extends ApiRequest<ParkingCouponListModel> {

    public CouponListRequest() {
        super();
        setMethod(0);
    }

    @Override
    protected Class<ParkingCouponListModel> getResponseClass() {
        return ParkingCouponListModel.class;
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/cloudparking/v3/coupons";
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public CouponListRequest setCallback(DataCallback<ParkingCouponListModel> callback) {
        setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
    }
}

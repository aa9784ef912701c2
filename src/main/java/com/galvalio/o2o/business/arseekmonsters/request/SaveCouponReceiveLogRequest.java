/*
 * Sends a "saveCouponReceiveLog" call to the shared AR endpoint for one coupon and parses the
 * reply into ARSMBaseModel. The caller sets the coupon id and a callback by chaining, and the
 * request goes out with method code 0.
 */
package com.galvalio.o2o.business.arseekmonsters.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMBaseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class SaveCouponReceiveLogRequest extends ArBaseRequest<ARSMBaseModel> {

    private String couponId;

    /**
     * Routes the parent's setter to the typed setCallback, which calls super.setDataCallback, so
     * it does not loop back here.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public SaveCouponReceiveLogRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/ar";
    }

    @Override
    protected Class<ARSMBaseModel> getResponseClass() {
        return ARSMBaseModel.class;
    }

    public SaveCouponReceiveLogRequest setCallback(DataCallback<ARSMBaseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public SaveCouponReceiveLogRequest setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "action", "saveCouponReceiveLog");
        // couponId is null unless setCouponId was called before the parameters are built.
        checkNullAndSet(params, "coupon_id", couponId);
    }
}

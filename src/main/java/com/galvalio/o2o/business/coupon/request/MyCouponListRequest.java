/*
 * Queries the current member's coupons. Chainable setters store the status, coupon type and paging
 * values. When the request is built, setParams sends them together with a fixed app id and the
 * user id. The result is parsed into MyCouponListModel.
 */
package com.galvalio.o2o.business.coupon.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.coupon.model.MyCouponListModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class MyCouponListRequest extends ApiRequest<MyCouponListModel> {
    /**
     * All four fields are ints that default to 0 if their setters are skipped.
     */
    private int status;
    private int couponType;
    private int offset;
    private int limit;

    public MyCouponListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/coupons?";
    }

    @Override
    protected Class<MyCouponListModel> getResponseClass() {
        return MyCouponListModel.class;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public MyCouponListRequest setCallback(DataCallback<MyCouponListModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);

        checkNullAndSet(params, "status", status);
        checkNullAndSet(params, "couponType", couponType);
        checkNullAndSet(params, "appid", "galvalio");
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "limit", limit);
        // uid comes from getUid on the base request and is read when the parameters are built, not
        // when the request is created.
        checkNullAndSet(params, "uid", getUid());
    }

    /**
     * Each setter returns this, which lets MyCouponListFetcher chain them in one statement.
     */
    public MyCouponListRequest setStatus(int status) {
        this.status = status;
        return this;
    }

    public MyCouponListRequest setCouponType(int type) {
        this.couponType = type;
        return this;
    }

    public MyCouponListRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public MyCouponListRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }
}

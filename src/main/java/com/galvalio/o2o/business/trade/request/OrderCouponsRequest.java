/*
 * Fetches the coupons usable for one order. The constructor picks method code 0 and turns off
 * error toasts. setParams adds the current user's id and phone from the account manager, plus the
 * order id set through setOrderId, and the reply is parsed into the order-coupons result model.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.OrderCouponsResultModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 优惠券可参加
 */
public class OrderCouponsRequest extends ApiRequest<OrderCouponsResultModel> {
    public OrderCouponsRequest() {
        setMethod(0);
        setIsNeedToastError(false); // 数据异常不弹toast
    }

    /**
     * Delegates to withDataCallback, which reaches super.setDataCallback, so there is no
     * recursion. The typed variant returns this for chaining.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return withDataCallback(dataCallback);
    }

    public OrderCouponsRequest withDataCallback(DataCallback<OrderCouponsResultModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/coupon/orderCoupons";
    }

    @Override
    protected Class<OrderCouponsResultModel> getResponseClass() {
        return OrderCouponsResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put(memberIdKey, WandaAccountManager.getInstance().getUserId());
        params.put(cellphoneKey, WandaAccountManager.getInstance().getUserPhone());
        params.put(orderIdKey, orderId);
    }

    public OrderCouponsRequest setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    /**
     * Key names used by setParams for the three parameters.
     */
    private final String memberIdKey = "memberId";
    private final String orderIdKey = "orderId";
    private final String cellphoneKey = "cellphone";

    private String orderId;

}

package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.main.model.FfpayCouponModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 收银台可用优惠券
 */
public class FfpayCouponRequest extends SimpleApiRequest<FfpayCouponModel> {

    private String storeCode;
    private String orderAmount;
    private String activityFilterTag;
    private int limitType;

    /**
     * @param storeCode         商户号
     * @param orderAmount       交易金额
     * @param activityFilterTag 标签
     * @param limitType         使用限制类型
     */
    public FfpayCouponRequest(String storeCode, String orderAmount, String activityFilterTag, int limitType) {
        this.storeCode = storeCode;
        this.orderAmount = orderAmount;
        this.activityFilterTag = activityFilterTag;
        this.limitType = limitType;
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v1/xapi/1017/cashier/coupons";
    }

    @Override
    protected Class<FfpayCouponModel> getResponseClass() {
        return FfpayCouponModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "storeCode", storeCode);
        checkNullAndSet(params, "orderAmount", orderAmount);
        checkNullAndSet(params, "activityFilterTag", activityFilterTag);
        checkNullAndSet(params, "limitType", limitType);
    }
}

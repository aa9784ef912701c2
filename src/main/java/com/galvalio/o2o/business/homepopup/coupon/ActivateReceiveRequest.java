/*
 * Sends the coupon id, device UDID and user id to the activateUserIsReceive endpoint and parses
 * the reply into ReceivePromotionsCouponModel. The coupon id must be supplied through setCouponId
 * before parameters are built.
 */
package com.galvalio.o2o.business.homepopup.coupon;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.homepopup.model.ReceivePromotionsCouponModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.udid.UDIDUtil;

/**
 * 活动优惠券2 - 领取类
 */

public class ActivateReceiveRequest extends ApiRequest<ReceivePromotionsCouponModel> {

    private static String couponIdKey = "couponId";
    private static String uidKey = "uid";
    private static String deviceKey = "device";

    /**
     * If setCouponId is not called before setParams, the value put for couponId is null.
     */
    private String couponId;

    public ActivateReceiveRequest() {
        setMethod(1);
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/activity/v2/activitycoupon/activateUserIsReceive";
    }

    @Override
    protected Class<ReceivePromotionsCouponModel> getResponseClass() {
        return ReceivePromotionsCouponModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put(couponIdKey, couponId);
        params.put(deviceKey, UDIDUtil.getUdid(AppContextHolder.getAppContext()));
        // Unlike couponId and device, the user id is added through checkNullAndSet.
        checkNullAndSet(params, uidKey, WandaAccountManager.getInstance().getUserId());
    }
}

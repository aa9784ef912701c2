/*
 * Sends the current city id, device UDID, last known location and user id to the
 * activateUserIsPush endpoint and parses the reply into PromotionsCouponModel. Values are read
 * when setParams runs, so they reflect the state at send time, not at construction.
 */
package com.galvalio.o2o.business.homepopup.coupon;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.homepopup.model.PromotionsCouponModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.udid.UDIDUtil;

/**
 * 活动优惠券2 - 通知类
 */

public class ActivatePushRequest extends ApiRequest<PromotionsCouponModel> {
    /**
     * Parameter names used in the request body.
     */
    private static String cityKey = "city";
    private static String latKey = "lat";
    private static String lonKey = "lon";
    private static String uidKey = "uid";
    private static String deviceKey = "device";

    public ActivatePushRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        // Uses the shared API version instead of a fixed one for this request.
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/activity/v2/activitycoupon/activateUserIsPush";
    }

    @Override
    protected Class<PromotionsCouponModel> getResponseClass() {
        return PromotionsCouponModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put(cityKey, PlazaManager.getInstance().getCurrentCityId());
        params.put(deviceKey, UDIDUtil.getUdid(AppContextHolder.getAppContext()));
        GalvalioLocation galvalioLocation = LocationManager2.getInstance().getLastLocation();
        // lat and lon are sent only as a pair, and both are left out while no location has been
        // recorded.
        if (galvalioLocation != null) {
            params.put(latKey, galvalioLocation.getLatitude());
            params.put(lonKey, galvalioLocation.getLongitude());
        }
        // Unlike the other parameters, the user id goes through checkNullAndSet instead of a
        // direct put.
        checkNullAndSet(params, uidKey, WandaAccountManager.getInstance().getUserId());
    }

}

/*
 * Builds parameter maps for list statistics events and hands them to StatHelper. Every method
 * except trackActivitiesList sends the current city name, the current city and plaza ids from
 * PlazaManager, and the user's phone number. trackActivitiesList instead sends the plaza id it is
 * given, adds the ids of the listed items, and also fills the shared EventLogIds fields before
 * sending.
 */
package com.galvalio.o2o.business.campaign.util;

import android.text.TextUtils;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.campaign.model.CampaignDetailItemModel;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampaignStats {

    /**
     * Records one fetched page of the campaign list; plazaId is the list's filter, so the fragment
     * passes an empty string for all plazas.
     */
    public static void trackActivitiesList(String plazaId, String prePage, List<CampaignDetailItemModel> itemModelList) {
        StringBuilder productIds = new StringBuilder();

        for (CampaignDetailItemModel item : itemModelList) {
            // A comma goes before every id but the first; example: ids 4, 9 and 15 give "4,9,15",
            // and an empty list gives an empty string.
            if (!TextUtils.isEmpty(productIds)) {
                productIds.append(",");
            }

            productIds.append(item.getId());
        }

        Map<String, String> params = new HashMap<>();
        params.put("location_city", StatHelper.getCurrentCity());
        params.put("plaza_id", plazaId);
        params.put("product_id", productIds.toString());
        params.put("pre_page", prePage);
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());

        // Sets the city, user and event time on the shared EventLogIds instance before the event
        // is sent; the other methods here leave those fields as they are.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatDateTime(System.currentTimeMillis()));

        StatHelper.trackDefaultWithParams("ACTIVITIES_LIST_SW", params);
    }

    /**
     * fspmId is the origin page from the coupon fragment's arguments and may be null.
     */
    public static void trackCouponListShow(String fspmId) {

        HashMap<String, String> statParams = new HashMap<>();
        statParams.put("fspmid", fspmId);
        statParams.put("location_city", StatHelper.getCurrentCity());
        statParams.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        statParams.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        statParams.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_COUPON_LIST_SW", statParams);
    }

    /**
     * pos is sent as the row position in list_num; the city and plaza ids come from PlazaManager,
     * not from the list's filters.
     */
    public static void trackCouponListOut(String couponId,String pos) {
        HashMap<String, String> statParams = new HashMap<>();
        statParams.put("coupon_id", couponId);
        statParams.put("list_num", pos);
        statParams.put("location_city", StatHelper.getCurrentCity());
        statParams.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        statParams.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        statParams.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_COUPON_LISTOUT_SW", statParams);
    }

    /**
     * Same fields as trackCouponListOut, under the click event name.
     */
    public static void trackCouponListClick(String couponId,String pos) {
        HashMap<String, String> statParams = new HashMap<>();
        statParams.put("coupon_id", couponId);
        statParams.put("list_num", pos);
        statParams.put("location_city", StatHelper.getCurrentCity());
        statParams.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        statParams.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        statParams.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_COUPON_LIST", statParams);
    }

    /**
     * Campaign counterpart of trackCouponListOut, keyed by sale_id.
     */
    public static void trackActivityListOut(String saleId,String value){
        HashMap<String, String> statParams = new HashMap<>();
        statParams.put("sale_id", saleId);
        statParams.put("list_num", value);
        statParams.put("location_city", StatHelper.getCurrentCity());
        statParams.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        statParams.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        statParams.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_ACTIVITY_LISTOUT_SW", statParams);
    }

    /** A coupon row was shown; same event as trackCouponListOut. */
    public static void onCouponItemShow(String couponId, String pos) {
        trackCouponListOut(couponId, pos);
    }

    /** A campaign row was shown; same event as trackActivityListOut. */
    public static void onCampaignItemShow(String saleId, String pos) {
        trackActivityListOut(saleId, pos);
    }

    /**
     * A campaign or coupon row was tapped: its id as "product_id" and its position as
     * "list_num".
     */
    public static void onItemClick(String id, String pos) {
        // Coupon taps reported here share the ACTIVITIES_LIST event with campaign taps and carry
        // the same location fields as the other events.
        HashMap<String, String> statParams = new HashMap<>();
        statParams.put("product_id", id);
        statParams.put("list_num", pos);
        statParams.put("location_city", StatHelper.getCurrentCity());
        statParams.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        statParams.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        statParams.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("ACTIVITIES_LIST", statParams);
    }
}

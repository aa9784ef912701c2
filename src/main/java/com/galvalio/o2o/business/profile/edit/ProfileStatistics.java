/*
 * Sends profile-screen analytics events through StatHelper in four styles: a bare event name, an
 * immediate event with a message id, an event with a parameter map, and a legacy event sent with
 * the application context. The parameter map holds the city and, when the user is logged in, their
 * phone and platform user id. Every method except the three bare-event ones first calls
 * setEventIds to stamp the shared EventLogIds with city, plaza, user and time before the track
 * call. Some clicks report two legacy events in a row.
 */
package com.galvalio.o2o.business.profile.edit;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;

/**
 * 个人中心点击事件统计
 *
 */
public class ProfileStatistics {
    
    /**
     * This and the next two bare events do not call setEventIds, so EventLogIds is not refreshed
     * before them.
     */
    public static void trackFfanCardClick() {
        StatHelper.trackEvent("PUB_MYHOME_FFANCARD");
    }
    
    public static void trackRecommendClick() {
        StatHelper.trackEvent("MY_FFAN_RECOMMEND");
    }
    
    public static void trackLabClick() {
        StatHelper.trackEvent("PUB_MYHOME_LAB");
    }

    /**
     * Sent with trackImmediately and a map holding one message_id entry. A null msgId is put into
     * the map as is.
     */
    public static void trackMessageRead(String msgId) {
        setEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("message_id", msgId);
        StatHelper.trackImmediately("MSGCENTER_READ", params);
    }

    /**
     * The map always has location_city. mobile and puid are added only for a logged-in user, so a
     * guest's event carries a single entry.
     */
    public static void trackMessageCenterView() {
        setEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if (WandaAccountManager.getInstance().isLogin()) {
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
            params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        }
        StatHelper.trackEventWithParams("MSG_CENTER_MAIN", params);
    }

    /**
     * Uses the same parameter map as trackMessageCenterView under a different event name.
     */
    public static void trackPhotoClick() {
        setEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if (WandaAccountManager.getInstance().isLogin()) {
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
            params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        }
        StatHelper.trackEventWithParams("PUB_MYHOME_PHOTO", params);
    }

    /**
     * Same map as above, so a guest's event carries only the city.
     */
    public static void trackLikeClick() {
        setEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if (WandaAccountManager.getInstance().isLogin()) {
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
            params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        }
        StatHelper.trackEventWithParams("PUB_MYHOME_LIKE", params);
    }

    /**
     * Same city-plus-login map, sent as MY_FFAN_ENTER.
     */
    public static void trackEnterClick() {
        setEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if (WandaAccountManager.getInstance().isLogin()) {
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
            params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        }
        StatHelper.trackEventWithParams("MY_FFAN_ENTER", params);
    }

    
    /**
     * Legacy events take the application context from AppContextHolder instead of a parameter map.
     */
    public static void trackCardPackClick() {
        setEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_MYHOME_CARDPACK");
    }

    /**
     * One coupon click is reported as two legacy events, MY_FFAN_COUPON then MY_TICKET.
     */
    public static void trackCouponClick() {
        setEventIds();
        StatHelper.trackLegacy(
            AppContextHolder.getContext(),
            "MY_FFAN_COUPON"
        );
        StatHelper.trackLegacy(
            AppContextHolder.getContext(),
            "MY_TICKET"
        );
    }
    
    
    public static void trackAllOrdersClick() {
        setEventIds();
        StatHelper.trackLegacy(
            AppContextHolder.getContext(),
            "MY_FFAN_ALL_ORDERS"
        );
    }
    
    
    public static void trackUnpaidOrdersClick() {
        setEventIds();
        StatHelper.trackLegacy(
            AppContextHolder.getContext(),
            "MY_FFAN_UNPAY_ORDERS"
        );
    }
    
    
    public static void trackPaidOrdersClick() {
        setEventIds();
        StatHelper.trackLegacy(
            AppContextHolder.getContext(),
            "MY_FFAN_PAYED_ORDERS"
        );
    }
    
    public static void trackCommentsClick() {
        setEventIds();
        StatHelper.trackLegacy(
            AppContextHolder.getContext(),
            "MY_FFAN_COMMENTS"
        );
    }
    
    /**
     * Also reported twice, as MY_FFAN_SALES_RETURN then MY_RETURN_MONEY.
     */
    public static void trackSalesReturnClick() {
        setEventIds();
        StatHelper.trackLegacy(
            AppContextHolder.getContext(),
            "MY_FFAN_SALES_RETURN"
        );
        StatHelper.trackLegacy(
            AppContextHolder.getContext(),
            "MY_RETURN_MONEY"
        );
    }
    
    
    public static void trackParkingPaymentClick() {
        setEventIds();
        StatHelper.trackLegacy(
            AppContextHolder.getContext(),
            "MY_FFAN_PARKING_PAYMENT"
        );
    }
    

    /**
     * The event name is passed exactly as written, lowercase suffix included.
     */
    public static void trackFeedbackClick() {
        setEventIds();
        StatHelper.trackLegacy(
            AppContextHolder.getContext(),
            "MY_FFAN_suggestion_feedback"
        );
    }
    
    
    public static void trackSettingsClick() {
        setEventIds();
        StatHelper.trackLegacy(
            AppContextHolder.getContext(),
            "MY_FFAN_set"
        );
    }

    public static void trackCoinZoneClick() {
        setEventIds();
        StatHelper.trackLegacy(
            AppContextHolder.getContext(),
            "MYCOIN_ZONE"
        );
    }
    
    /**
     * Same city-plus-login map as the other parameterised events, under MY_MYHOME_PHOTO.
     */
    public static void trackMyPhotoClick() {
        setEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if (WandaAccountManager.getInstance().isLogin()) {
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
            params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        }
        StatHelper.trackEventWithParams("MY_MYHOME_PHOTO", params);
    }

    

    /**
     * Refreshes the shared EventLogIds with the current city and plaza ids and a formatted current
     * time. The user id is set only when the user is logged in, so for a guest any user id already
     * held there is left untouched.
     */
    private static void setEventIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        EventLogIds.getInstance().setEventTime(DateFormatUtils.format(System.currentTimeMillis()));
    }
}

/*
 * Sends home-page and city-page analytics events through StatHelper. Most methods first refresh
 * the shared EventLogIds singleton with fillEventIds. They then track one fixed legacy event name
 * using the application context from AppContextHolder. statShoppingFrame instead sends a
 * parameterised default event, and statEvent forwards a caller-given event id with no parameters
 * and no refresh.
 */
package com.galvalio.o2o.business.classic.helper;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;
import java.util.Map;

public class ClassicStatHelper {

    /**
     * 热点促销查看更多
     */
    public static void statPromotionMore() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "HOMEPAGE_NEW_PROMOTION_MORE");
    }

    /**
     * 热点促销广场1
     */
    public static void statPromotionPlaza1() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "HOMEPAGE_NEW_PROMOTION_PLAZA_1");
    }

    /**
     * 热点促销广场2
     */
    public static void statPromotionPlaza2() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "HOMEPAGE_NEW_PROMOTION_PLAZA_2");
    }

    /**
     * 热点促销商品区域1、1
     */
    public static void statPromotionGoods11() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "HOMEPAGE_NEW_PROMOTION_GOODS_11");
    }

    /**
     * 热点促销商品区域1、2
     */
    public static void statPromotionGoods12() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "HOMEPAGE_NEW_PROMOTION_GOODS_12");
    }

    /**
     * 热点促销商品区域2、1
     */
    public static void statPromotionGoods21() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "HOMEPAGE_NEW_PROMOTION_GOODS_21");
    }

    /**
     * 热点促销商品区域2、2
     */
    public static void statPromotionGoods22() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "HOMEPAGE_NEW_PROMOTION_GOODS_22");
    }

    //统计 热点提醒优惠折扣券 查看更多
    public static void statActivityCouponMore() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "HOMEPAGE_NEW_ACTIVITY_COUPON_MORE");
    }

    /**
     * Overwrites the singleton's city id from PlazaManager, user id from WandaAccountManager and
     * event time as the formatted current millis. Every stat method here except statEvent calls it
     * before tracking.
     */
    private static void fillEventIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatDateTime(System.currentTimeMillis()));
    }

    /**
     * 618零售
     */
    public static void statFfan618Main(){
        // Like the promotion methods, this logs a single fixed name, FFAN_618_MAIN_ACTIVITY_XF,
        // after refreshing the shared ids.
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "FFAN_618_MAIN_ACTIVITY_XF");
    }
    /**
     * statMovieOn1 to 3, statMovieComing1 to 3, statCinema1 to 3 and statMoreHome1 to 3 differ
     * only in the name they log, and the numeric suffix picks it. For example, statCinema2 sends
     * PUB_CITYHOME_CITYCINIMA_2 and statMoreHome3 sends PUB_CITYHOME_MORE_3.
     */
    public static void statMovieOn1() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_CITYHOME_MOIVEON_1");
    }

    public static void statMovieOn2() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_CITYHOME_MOIVEON_2");
    }

    public static void statMovieOn3() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_CITYHOME_MOIVEON_3");
    }

    public static void statMoreHome1() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_CITYHOME_MORE_1");
    }


    public static void statMovieComing1() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_CITYHOME_MOIVECOMING_1");
    }

    public static void statMovieComing2() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_CITYHOME_MOIVECOMING_2");
    }

    public static void statMovieComing3() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_CITYHOME_MOIVECOMING_3");
    }

    public static void statMoreHome2() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_CITYHOME_MORE_2");
    }


    public static void statCinema1() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_CITYHOME_CITYCINIMA_1");
    }

    public static void statCinema2() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_CITYHOME_CITYCINIMA_2");
    }

    public static void statCinema3() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_CITYHOME_CITYCINIMA_3");
    }

    public static void statMoreHome3() {
        fillEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_CITYHOME_MORE_3");
    }

    /**
     * 购物周页面的统计打点
     */

    public static void statShoppingFrame(int index, String aliasName) {

        fillEventIds();
        // The plaza id is set only here and fillEventIds never touches it, so it stays on the
        // singleton after this call.
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        Map<String, String> params = new HashMap<String, String>();
        // Params carry the device id, the frame index as text (for example 2 becomes "2") and the
        // alias name. The alias goes in as given, even if null, since HashMap accepts null values.
        params.put("device_id", DeviceIdProvider.getDeviceId(AppContextHolder.getContext()));
        params.put("frameIndex", "" + index);
        params.put("aliasName", aliasName);
        // Unlike the other methods, this goes through trackDefaultWithParams with the
        // "SHOPPING_ZYW" event id rather than trackLegacy.
        StatHelper.trackDefaultWithParams("SHOPPING_ZYW", params);
    }

    public static void statEvent(String undermineEventId) {
        // Passes a null parameter map and skips fillEventIds, so EventLogIds keeps whatever the
        // last other stat call wrote.
        StatHelper.trackDefaultWithParams(undermineEventId, null);
    }
}

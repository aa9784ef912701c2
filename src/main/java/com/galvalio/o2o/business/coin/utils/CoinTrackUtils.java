/*
 * Records analytics events for the coin pages. All methods except trackSpendBanner first call
 * setCommonEventIds, which writes the current city, plaza, logged-in user id and a formatted
 * timestamp onto the shared EventLogIds singleton. Each method then sends a named event through
 * StatHelper, either with trackLegacy and only the event name, or with trackDefaultWithParams and
 * a map of extra fields. getCurrentCity supplies location_city from the cached location.
 * trackSpendBanner instead sets only the alias name before sending.
 */
package com.galvalio.o2o.business.coin.utils;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;

/**
 * 飞币模块统计
 */
public class CoinTrackUtils {

    public static void trackMyCoinView() {
        // Runs before the event is sent, so the shared context already holds the current city,
        // plaza, user and time.
        setCommonEventIds();
        HashMap<String, String> map = new HashMap<>();
        // location_city can be null when there is no cached location or city; HashMap accepts null
        // values.
        map.put("location_city", getCurrentCity());
        StatHelper.trackDefaultWithParams("COINEARNDETAIL_MYCOIN", map);
    }

    /**
     * Banner统计
     */
    public static void trackTopBannerView(String aliasName, int frameIndex) {
        setCommonEventIds();
        HashMap<String, String> map = new HashMap<>();
        map.put("aliasName", aliasName);
        map.put("location_city", getCurrentCity());
        // frameIndex is turned into text by concatenation, e.g. 3 becomes "3".
        map.put("frameIndex", frameIndex + "");

        StatHelper.trackDefaultWithParams("COINEARNDETAIL__TOPBANNER", map);
    }

    /**
     * 点击 我的飞币
     */
    public static void trackCoinMyCoin() {
        setCommonEventIds();
        // trackLegacy takes only the app context and an event name, so these clicks carry no
        // fields beyond the shared ones.
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), "COIN_MYCOIN");
    }

    /**
     * 点击 飞币账户
     */
    public static void trackMyCoinAccount() {
        setCommonEventIds();
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), "MYCOIN_ACCOUNT");
    }

    /**
     * 点击 飞币支出模块
     */
    public static void trackMyCoinExpense() {
        setCommonEventIds();
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), "MYCOIN_EXPENSE");
    }

    /**
     * 飞币优惠券
     */
    public static void trackExpenseCoupon(String couponId) {
        setCommonEventIds();
        HashMap<String, String> map = new HashMap<>();
        // couponId is stored unchanged, null included.
        map.put("coupon_id", couponId);
        StatHelper.trackDefaultWithParams("MYCOIN_EXPENSE_COUPON", map);
    }

    /**
     * 飞币规则
     */
    public static void trackMyCoinRule() {
        setCommonEventIds();
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), "MYCOIN_RULE");
    }

    /**
     * 点击 查看更多
     */
    public static void trackMoreRecords() {
        setCommonEventIds();
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), "COINDETAIL_MORERECORDS");
    }

    /**
     * 点击 立即赚飞币
     */
    public static void trackEarnBegin() {
        setCommonEventIds();
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), "COINDETAIL_EARNBEGIN");
    }

    /**
     * 点击 摇一摇
     */
    public static void trackShake() {
        setCommonEventIds();
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), "COINEARNDETAIL_SHAKE");
    }

    /**
     * 飞币的每日签入
     */
    public static void trackEarnSign() {
        setCommonEventIds();
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), "COINEARNDETAIL_SIGN");
    }

    /**
     * 飞币site wide
     */
    public static void trackSpendSw() {
        setCommonEventIds();
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), "COINSPENDDETAIL_SW");
    }

    /**
     * 飞币广告位
     */
    public static void trackSpendBanner(String aliasName, String resourceId, String frameIndex) {
        // Unlike every other method here, this one does not call setCommonEventIds before sending.
        EventLogIds.getInstance().setAliasName(aliasName);
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), "COINSPENDDETAIL_BANNER");
    }

    /**
     * 飞币优惠券
     */
    public static void trackSpendCoupon(String couponId) {
        setCommonEventIds();
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), "COINSPENDDETAIL_COUPON");
    }

    /**
     * 点击飞币兑换
     */
    public static void trackExchange() {
        setCommonEventIds();
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), "COINSPENDDETAIL_EXCHANGERCE");
    }

    /**
     * 飞币的赚分tab页的故事坊
     */
    public static void trackEarnSw() {
        setCommonEventIds();
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), "COINEARNDETAIL_SW");
    }

    /**
     * 故事坊添加来源
     */
    public static void trackEarnSwWithRefer(String refer) {
        // Sends the same event name as trackEarnSw, but through the parameter path, adding the
        // refer source and the city.
        setCommonEventIds();
        HashMap<String, String> map = new HashMap<>();
        map.put("refer", refer);
        map.put("location_city", getCurrentCity());
        StatHelper.trackDefaultWithParams("COINEARNDETAIL_SW", map);
    }

    /**
     * 点击 飞币专区 故事坊
     */
    public static void trackZoneSw() {
        setCommonEventIds();
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), "COIN_ZONE_SW");
    }

    /**
     * 点击 飞币专区 urn页的品牌logo
     */
    public static void trackZoneLogo() {
        setCommonEventIds();
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), "COIN_ZONE_LOGO");
    }

    public static void trackZoneMyCoin() {
        setCommonEventIds();
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), "COIN_ZONE_MYCOIN");
    }

    /**
     * 点击 飞币专区 飞币赚赚的故事坊帖子
     */
    public static void trackZoneFixed1() {
        setCommonEventIds();
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), "COIN_ZONE_FIXED1");
    }

    /**
     * 点击 飞币专区 urn页的附属帖子
     */
    public static void trackZoneFixed2() {
        setCommonEventIds();
        StatHelper.trackLegacy(AppContextHolder.getAppContext(), "COIN_ZONE_FIXED2");
    }

    /**
     * 点击 飞币专区的报名链接
     */
    public static void trackZoneUrn(String frameIndex,String index) {
        setCommonEventIds();
        HashMap<String, String> map = new HashMap<>();
        map.put("location_city", getCurrentCity());
        // The same fixed identifier fills both resource_id and aliasName.
        map.put("resource_id", "82031501164af1f32ce8aaf67c685fec");
        map.put("aliasName", "82031501164af1f32ce8aaf67c685fec");
        map.put("frameIndex", frameIndex);
        // The index argument is written to both impressionId and index.
        map.put("impressionId", index);
        map.put("index", index);
        // Adds the phone number that the account manager reports for the user.
        String phoneNo = WandaAccountManager.getInstance().getUserPhone();
        map.put("mobile", phoneNo);

        StatHelper.trackDefaultWithParams("COIN_ZONE_URN", map);
    }

    /**
     * 点击 飞币专区 page底部的moresw
     */
    public static void trackZoneUrnSw(String frameIndex,String index) {
        // Builds exactly the same fields as trackZoneUrn; only the event name differs.
        setCommonEventIds();
        HashMap<String, String> map = new HashMap<>();
        map.put("location_city", getCurrentCity());
        map.put("resource_id", "82031501164af1f32ce8aaf67c685fec");
        map.put("aliasName", "82031501164af1f32ce8aaf67c685fec");
        map.put("frameIndex", frameIndex);
        map.put("impressionId", index);
        map.put("index", index);
        String phoneNo = WandaAccountManager.getInstance().getUserPhone();
        map.put("mobile", phoneNo);

        StatHelper.trackDefaultWithParams("COIN_ZONE_URN_SW", map);
    }

    /**
     * 点击 飞币专区 使用优惠券
     */
    public static void trackZoneCoupon(String couponId) {
        setCommonEventIds();
        HashMap<String, String> map = new HashMap<>();
        map.put("coupon_id", couponId);
        StatHelper.trackDefaultWithParams("COIN_ZONE_COUPON", map);
    }

    /**
     * 设置统计上下文属性
     */
    private static void setCommonEventIds() {
        // City and plaza ids are taken from PlazaManager's current selection on every call.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        // The user id is written only when logged in; otherwise no setter is called, so any value
        // set earlier on the singleton is left in place rather than cleared.
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }

        // The timestamp is taken at call time and formatted by DateFormatUtils.
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatDateTime(System.currentTimeMillis()));
    }

    /**
     * 获取当前城市
     */
    private static String getCurrentCity() {
        // Prefers the city on the cached GalvalioLocation. It falls back to the city on the
        // attached BDLocation when that text is empty, and returns null when there is no cached
        // location or no BDLocation.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            String city = location.getCity();
            if (!TextUtils.isEmpty(city)) {
                return city;
            } else {
                final BDLocation bdLocation = location.getBdLocation();
                if (bdLocation != null) {
                    // This value may itself be null or empty and is returned as is.
                    return bdLocation.getCity();
                }
            }
        }
        return null;
    }

}

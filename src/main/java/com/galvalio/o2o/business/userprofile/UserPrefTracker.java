/*
 * Sends analytics events for the user preference screens. Each public method first refreshes the
 * shared EventLogIds singleton through fillEventIds. It then builds a new string map holding the
 * current city plus values for that event, and hands the map to StatHelper.trackDefaultWithParams
 * under a fixed event name. fillEventIds runs before the map is sent, so the city, plaza, user ids
 * and time in EventLogIds match the click being logged. The class keeps no state of its own.
 */
package com.galvalio.o2o.business.userprofile;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户定制页面相关统计
 */
public class UserPrefTracker {
    public static void trackSwitch(int index) {
        fillEventIds();
        Map<String, String> map = new HashMap<>();
        map.put("location_city", currentCity());
        map.put("frameIndex", index + "");
        StatHelper.trackDefaultWithParams("FRAME_USERPREF_SW", map);
    }

    /** 点击 性别 */
    public static void trackGender(int index) {
        fillEventIds();
        Map<String, String> map = new HashMap<>();
        map.put("location_city", currentCity());
        // The gender listeners pass 0 for the first choice and 1 for the second; the number is
        // turned into text by concatenation, so 1 becomes "1".
        map.put("frameIndex", index + "");
        StatHelper.trackDefaultWithParams("FRAME_USERPREF_GENDER", map);
    }

    /** 点击 跳过按钮 */
    public static void trackPass(int index) {
        fillEventIds();
        Map<String, String> map = new HashMap<>();
        map.put("location_city", currentCity());
        map.put("frameIndex", index + "");
        StatHelper.trackDefaultWithParams("FRAME_USERPREF_PASS", map);
    }

    /** 点击 兴趣标签 */
    public static void trackInterest(int index, int id) {
        fillEventIds();
        Map<String, String> map = new HashMap<>();
        map.put("location_city", currentCity());
        // The position goes under aliasme and the item id under impressionId; the habit grid
        // passes the tapped position and that config's item id.
        map.put("aliasme", "" + index);
        map.put("impressionId", "" + id);
        StatHelper.trackDefaultWithParams("FRAME_USERPREF_INTEREST", map);
    }

    public static void trackApprove() {
        fillEventIds();
        Map<String, String> map = new HashMap<>();
        map.put("location_city", currentCity());
        StatHelper.trackDefaultWithParams("FRAME_USERPREF_APPROVE", map);
    }

    private static void fillEventIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        // The user id is written only while an account is logged in; when logged out this call
        // does not touch that field.
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        // The time is taken here, so it records the moment of this tracking call.
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
    }

    /**
     * Prefers the cached location's own city and falls back to the BDLocation city, returned as
     * is, when the first is null or empty. It returns null when no location is cached, and that
     * null then becomes the location_city value.
     */
    private static String currentCity() {
        GalvalioLocation loc = LocationManager2.getInstance().readCachedLocation();
        if (loc != null) {
            String city = loc.getCity();
            if (!TextUtils.isEmpty(city)) {
                return city;
            }
            BDLocation bdLoc = loc.getBdLocation();
            if (bdLoc != null) {
                return bdLoc.getCity();
            }
        }
        return null;
    }
}

/*
 * Reports a homepage banner event to StatHelper under the name PUB_HOMEPAGE_LBT. It first sets the
 * shared ids on the EventLogIds singleton: city, plaza, the event time and the user id when logged
 * in. It then sends the two caller values together with the city from the cached location.
 */
package com.galvalio.o2o.business.advertise.stats;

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

public class HomepageStatReporter {

    public static void reportHomepageBanner(String lbcx, String tabMe) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        // The user id is updated only when logged in, so a logged-out report leaves whatever id
        // the singleton already holds.
        if(WandaAccountManager.getInstance().isLogin()){
    		EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
    	}
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatDateTime(System.currentTimeMillis()));
        HashMap<String, String> params = new HashMap<>();
        params.put("lbcx", lbcx);
        params.put("tab_me", tabMe);
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_LBT", params);
    }

    /**
     * Prefers the city name on the cached location and falls back to the nested location's city
     * when that name is empty. It returns null when no location is cached, or when the name is
     * empty and there is no nested location, and that null is still put into the params map.
     */
    private static String getLocationCity() {
        GalvalioLocation galvalioLocation = LocationManager2.getInstance().readCachedLocation();
        if (galvalioLocation != null) {
            String cityName = galvalioLocation.getCity();
            if (!TextUtils.isEmpty(cityName)) {
                return cityName;
            } else {
                BDLocation location = galvalioLocation.getBdLocation();
                if (location != null) {
                    return location.getCity();
                }
            }
        }
        return null;
    }
}

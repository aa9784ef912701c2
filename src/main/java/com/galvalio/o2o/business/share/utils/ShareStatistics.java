/*
 * Logs a share event: it first writes city, plaza, platform user, user and time into the shared
 * EventLogIds singleton, then sends the APPH5_PUB_SHARE event with the page URL and entry point as
 * parameters.
 */
package com.galvalio.o2o.business.share.utils;

import android.support.v4.util.ArrayMap;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

/**
 * 分享统计工具类
 * 
 */
public class ShareStatistics {

    /**
     * 记录分享日志
     * 
     * @param pageUrl 分享链接
     * @param refer 分享入口
     */
    public static void trackShare(String pageUrl, String refer) {
        // Runs before tracking so the ids sent with this event reflect the current plaza and
        // account.
        fillEventIds();
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("page_url", pageUrl);
        params.put("refer", refer);

        StatHelper.trackDefaultWithParams("APPH5_PUB_SHARE", params);
    }

    /**
     * 添加ID统计字段
     */
    private static void fillEventIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        // When logged out the user id is not set here, so EventLogIds keeps whatever user id it
        // already held.
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
    }

}

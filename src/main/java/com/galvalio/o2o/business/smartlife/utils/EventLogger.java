/*
 * Sends analytics events through StatHelper after filling the shared EventLogIds singleton with
 * the context each event needs: city, user and event time, plus plaza, category or article id for
 * some events. These fields are set before each tracking call, so they hold this call's values
 * when the event is recorded. Four methods use trackLegacy with a fixed or built event name.
 * logLiveZywFrame instead passes its extra values as a parameter map to trackDefaultWithParams.
 */
package com.galvalio.o2o.business.smartlife.utils;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;

public class EventLogger {
    /**
     * Records entry into the live section with city, user and time only.
     */
    public static void logLiveEnter(){
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatDateTime(System.currentTimeMillis()));
        StatHelper.trackLegacy(AppContextHolder.getContext(), "LIVE_ENTER");
    }

    public static void logLiveRecommendTopic(String categoryId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatDateTime(System.currentTimeMillis()));
        EventLogIds.getInstance().setCategoryId(categoryId);
        // The category id is both stored on EventLogIds and appended to the event name; for
        // example, category "12" gives "LIVERECOMHOME_TOPIC12".
        StatHelper.trackLegacy(AppContextHolder.getContext(), "LIVERECOMHOME_TOPIC" + categoryId);
    }

    /**
     * Generic event under the caller's id; unlike the topic and article events it also records the
     * plaza id.
     */
    public static void logEvent(String eventId){
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        // The user id is set only for a logged-in user; otherwise the user id already held by
        // EventLogIds is left as it is.
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatDateTime(System.currentTimeMillis()));
        StatHelper.trackLegacy(AppContextHolder.getContext(), eventId);
    }

    public static void logArticleView(String articleId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatDateTime(System.currentTimeMillis()));
        // The article id is set before tracking, because the event name itself is fixed.
        EventLogIds.getInstance().setArticleId(articleId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "smart_life_article");
    }

    public static void logLiveZywFrame(String frameIndex, String aliasName) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatDateTime(System.currentTimeMillis()));
        HashMap<String, String> attributs = new HashMap<String,String>();
        // Device id, frame index and alias name travel in the parameter map rather than on
        // EventLogIds.
        attributs.put("device_id", DeviceIdProvider.getDeviceId(AppContextHolder.getContext()));
        attributs.put("frameIndex", frameIndex);
        attributs.put("aliasName", aliasName);
        StatHelper.trackDefaultWithParams("LIVE_ZYW", attributs);
    }
}

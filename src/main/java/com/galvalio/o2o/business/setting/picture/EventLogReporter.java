/*
 * Records a customer-service help click for analytics after stamping the shared EventLogIds with
 * the current city, plaza, user and time.
 */
package com.galvalio.o2o.business.setting.picture;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

/**
 * 埋点日志提交实用工具
 */
public class EventLogReporter {
    public static void reportCustomerServiceClick() {
        // The ids are filled before the tracking call, so they are already set when trackLegacy
        // runs.
        fillEventLogIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MY_ONLINECS_HELP");
    }

    private static void fillEventLogIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        // A user id is set only for a logged-in user; otherwise the id already held by EventLogIds
        // is left as it is.
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
    }
}

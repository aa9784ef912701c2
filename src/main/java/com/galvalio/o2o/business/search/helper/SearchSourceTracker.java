package com.galvalio.o2o.business.search.helper;

import com.galvalio.o2o.business.search.click.SearchStatistics2;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;

/**
 * Records where the discovery page was opened from, as its page-shown event.
 */
public class SearchSourceTracker {

    /**
     * A launch without a source sends the event with city and plaza only.
     */
    public static void record(SourceType sourceType, String cityId, String plazaName) {
        if (sourceType != null) {
            SearchStatistics2.logSwEvent(sourceType, cityId, plazaName);
            return;
        }
        EventLogIds.getInstance().setCity_id(cityId);
        EventLogIds.getInstance().setPlaza_id(plazaName);
        StatHelper.onEvent(AppContextHolder.getContext(), "SEARCH_DISCOVERY_SW");
    }
}

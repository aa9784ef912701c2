/*
 * Handles a tap on a flash-sale entry in a search result list. onClick forwards the listener, the
 * tapped view and a per-click join point to the event dispatcher's around-click hook inside trace
 * enter and exit calls. trackAndOpenFlashbuy receives those same three values, builds the
 * flash-sale page URL, records one statistics event selected by the list's stat type, and then
 * opens the URL through the H5 service. The join point description is static, built when the class
 * loads and shared by all instances.
 */
package com.galvalio.o2o.business.search.click;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.fragment.SearchListDataFragment;
import com.galvalio.o2o.business.search.fragment.SearchNavigationListDataFragment;
import com.galvalio.o2o.business.search.model.KeyWordSearchDataModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
final class FlashbuyClickListener implements View.OnClickListener {
    /**
     * Assigned once in the static initializer; every click builds its join point from it.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    final KeyWordSearchDataModel model;
    final ViewGroup group;
    final SearchListParamsModel params;

    static {
        initStaticParts();
    }

    // Join point description of onClick used by the click advice
    private static void initStaticParts() {
        Factory factory = new Factory("SearchTypeViewUtils.java", FlashbuyClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.utils.SearchTypeViewUtils$8", "android.view.View",
                        "v", "", "void"), 682);
    }

    FlashbuyClickListener(KeyWordSearchDataModel model, ViewGroup group, SearchListParamsModel params) {
        this.model = model;
        this.group = group;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        // On any throwable the trace exit is skipped and sneakyThrow passes the throwable on
        // unchanged, even a checked one.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new FlashbuyClosure(new Object[] { this, v, joinPoint })
                            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the original throwable is what gets thrown.
        throw (T) thrown;
    }

    static final void trackAndOpenFlashbuy(FlashbuyClickListener flashbuyClickListener, View v, JoinPoint joinPoint) {
        String relate = "0";
        String index;
        // Relate 2 gives relate "1" and a position within its own list, e.g. sortIndex 0 gives
        // "1". Any other relate keeps "0" and shifts by the type view count, e.g. sortIndex 0
        // after two type views gives "3".
        if (flashbuyClickListener.model.getRelate() == 2) {
            relate = "1";
            index = String.valueOf(flashbuyClickListener.model.getSortIndex() + 1);
        } else {
            index = String.valueOf(flashbuyClickListener.model.getSortIndex() + 1 + SearchListDataFragment.getTypeViewCount());
        }

        // Needs at least three titles, since the first branch reads indexes 0, 1 and 2.
        String[] searchTabTitles = flashbuyClickListener.group.getContext().getResources().getStringArray(R.array.search_tab_titles);
        GalvalioLocation location = LocationManager2.getInstance().getLastLocation();
        String sort = null;
        // Sort is "longitude,latitude" when a last location exists and null when it does not.
        if (location != null) {
            sort = String.valueOf(location.getLongitude()) + "," + String.valueOf(location.getLatitude());
        }
        // The URL is built before tracking from the model id and its promotion code, and it is
        // opened after whichever branch ran.
        String promotionId = flashbuyClickListener.model.getId();
        String api = flashbuyClickListener.model.getPromotionCode();
        String url = H5Pages.FLASHBUY_GOODS.getUrl(promotionId, api);
        // Unmatched stat types, null included, skip logging entirely. The plaza id is passed only
        // for the PLAZA search area, and the model id sits in a later slot that is different for
        // this item type.
        if (SearchListDataFragment.TAG.equals(flashbuyClickListener.params.getStatType())) {
            SearchStatistics.trackResultClick(flashbuyClickListener.params.getSourceType(), flashbuyClickListener.params.getKeyWord(), flashbuyClickListener.model.getType(), flashbuyClickListener.model.getId(),
                    flashbuyClickListener.params.getKeyWord(), PlazaManager.getInstance().getCurrentCityId(), flashbuyClickListener.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null,
                    index, relate, flashbuyClickListener.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null, null, null, null, null, null, null,
                    null, flashbuyClickListener.params.getCategoryType(), flashbuyClickListener.model.getId(), null, null, searchTabTitles[0], searchTabTitles[1], searchTabTitles[2],
                    sort);
        } else if (SearchListDataFragment.lessResTag.equals(flashbuyClickListener.params.getStatType())) {
            SearchStatistics.trackLessResultListDefault(flashbuyClickListener.params.getFrom(), PlazaManager.getInstance().getCurrentCityId(),
                    PlazaManager.getInstance().getCurrentPlazaId(), flashbuyClickListener.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null,
                    null, null, null, null, null, flashbuyClickListener.model.getId(), null, null, index);
        } else if (SearchNavigationListDataFragment.TAG.equals(flashbuyClickListener.params.getStatType())) {
            // The model id goes into the extra map under flashbuyID, with the model's type as the
            // type.
            Map<String, String> otherStatInfo = new HashMap<>();
            otherStatInfo.put("flashbuyID", flashbuyClickListener.model.getId());
            SearchStatistics.trackGuideListDefault(
                    PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId(),
                    flashbuyClickListener.params.getKeyWord(), flashbuyClickListener.params.getFrom(),
                    flashbuyClickListener.model.getType(), index, sort, otherStatInfo);
        }

        // The starting context is the activity found from the tapped view, and setNewTask(true)
        // asks for a new task; the page opens on every tap.
        H5Service.getH5Service().newRequest(ActivityUtils.findActivity(v))
                .load(url)
                .setNewTask(true)
                .open();
    }
}

/*
 * Handles a tap on a coupon entry in a search result list. onClick sends the listener, the view
 * and a freshly built join point to the event dispatcher's around-click hook between the trace
 * enter and exit calls. trackAndOpenCoupon receives those values in the same order, logs a
 * statistics event that depends on the list's stat type, and then opens the coupon's H5 page. The
 * join point description is created once per class load and shared by all instances.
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
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
final class CouponClickListener implements View.OnClickListener {
    /**
     * Filled by the static initializer, so it exists before the first click builds a join point
     * from it.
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
        Factory factory = new Factory("SearchTypeViewUtils.java", CouponClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.utils.SearchTypeViewUtils$9", "android.view.View",
                        "v", "", "void"), 762);
    }

    CouponClickListener(KeyWordSearchDataModel model, ViewGroup group, SearchListParamsModel params) {
        this.model = model;
        this.group = group;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        // A throwable from any step skips the trace exit call and is rethrown as is by
        // sneakyThrow.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new CouponClosure(new Object[] { this, v, joinPoint })
                            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Only the erased, unchecked cast happens here; the throwable keeps its own type.
        throw (T) thrown;
    }

    static final void trackAndOpenCoupon(CouponClickListener couponClickListener, View v, JoinPoint joinPoint) {
        String relate = "0";
        String index;
        // Relate 2 marks an entry counted within its own list: relate "1" and index sortIndex+1,
        // e.g. 2 gives "3". Otherwise the type view count is added, e.g. sortIndex 2 with one type
        // view gives "4".
        if (couponClickListener.model.getRelate() == 2) {
            relate = "1";
            index = String.valueOf(couponClickListener.model.getSortIndex() + 1);
        } else {
            index = String.valueOf(couponClickListener.model.getSortIndex() + 1 + SearchListDataFragment.getTypeViewCount());
        }

        // Indexes 0 to 2 are read in the first branch, so the array must have three or more items.
        String[] searchTabTitles = couponClickListener.group.getContext().getResources().getStringArray(R.array.search_tab_titles);
        GalvalioLocation location = LocationManager2.getInstance().getLastLocation();
        String sort = null;
        // Longitude comes before latitude; a missing location leaves sort null.
        if (location != null) {
            sort = String.valueOf(location.getLongitude()) + "," + String.valueOf(location.getLatitude());
        }
        // Only an exact match with one of the three tags logs an event, and a null stat type
        // simply matches none. Plaza id is null unless the search area is PLAZA.
        if (SearchListDataFragment.TAG.equals(couponClickListener.params.getStatType())) {
            // The model id is passed as the result id and again further along, in a slot that
            // differs from the other listeners' calls.
            SearchStatistics.trackResultClick(couponClickListener.params.getSourceType(), couponClickListener.params.getKeyWord(), couponClickListener.model.getType(), couponClickListener.model.getId(),
                    couponClickListener.params.getKeyWord(), PlazaManager.getInstance().getCurrentCityId(), couponClickListener.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null,
                    index, relate, couponClickListener.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null, null, null, couponClickListener.model.getId(),
                    null, null, null, null, couponClickListener.params.getCategoryType(), null, null, null,
                    searchTabTitles[0], searchTabTitles[1], searchTabTitles[2], sort);
        } else if (SearchListDataFragment.lessResTag.equals(couponClickListener.params.getStatType())) {
            SearchStatistics.trackLessResultListDefault(couponClickListener.params.getFrom(), PlazaManager.getInstance().getCurrentCityId(),
                    PlazaManager.getInstance().getCurrentPlazaId(), couponClickListener.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null,
                    null, null, couponClickListener.model.getId(), null, null, null, null, null, index);
        } else if (SearchNavigationListDataFragment.TAG.equals(couponClickListener.params.getStatType())) {
            // The extra map carries the coupon id under couponID, and the model's own type is
            // sent.
            Map<String, String> otherStatInfo = new HashMap<>();
            otherStatInfo.put("couponID", couponClickListener.model.getId());
            SearchStatistics.trackGuideListDefault(
                    PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId(),
                    couponClickListener.params.getKeyWord(), couponClickListener.params.getFrom(),
                    couponClickListener.model.getType(), index, sort, otherStatInfo);
        }
        // Runs for every tap, whether or not an event was logged, using the H5 coupon URL built
        // from the model id.
        ShadowH5Activity.start(v, H5Pages.COUPON.getUrl(couponClickListener.model.getId()));
    }
}

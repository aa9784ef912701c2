/*
 * Click handler for one brand entry in the search result header. onClick wraps the click in trace
 * calls and an AspectJ join point, packs {listener, view, join point} into a
 * BrandHeaderClickClosure and hands it to the event dispatcher. The closure calls
 * onBrandHeaderClick, which records the click with SearchStatistics and opens the brand detail
 * page. The static join point part is built once when the class initialises.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2o.business.search.model.KeyWordSearchBrandDataModel;
import com.galvalio.o2o.business.search.mvc.view.SearchEngineListHeaderView;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2ocommon.ffservice.brand.BrandService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandHeaderClickListener implements View.OnClickListener {
    /**
     * Its params supply the source type, keyword, search area and category type for the statistics
     * call.
     */
    final SearchEngineListBrandHeaderController controller;

    final SearchEngineListHeaderView headerView;

    final KeyWordSearchBrandDataModel model;

    BrandHeaderClickListener(SearchEngineListBrandHeaderController controller,
            SearchEngineListHeaderView headerView, KeyWordSearchBrandDataModel model) {
        this.controller = controller;
        this.headerView = headerView;
        this.model = model;
    }

    private static JoinPoint.StaticPart joinPoint = null;

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The order must match the casts in BrandHeaderClickClosure.run: index 0 listener, 1
            // view, 2 join point.
            Object[] state = {this, view, jp};
            // 点击处理经切面闭包转发到 onBrandHeaderClick
            dispatcher.dispatch(new BrandHeaderClickClosure(state).linkClosureAndJoinPoint(69648));
            // Reached only when dispatch returns normally; anything thrown skips it and is
            // rethrown unchanged by the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The first parameter is the listener instance, not a view. The search_tab_titles array needs
     * at least three entries for the indices used below.
     */
    static final void onBrandHeaderClick(BrandHeaderClickListener view, View v, JoinPoint jp_0) {
        String[] searchTabTitles = view.headerView.getContext().getResources()
                .getStringArray(R.array.search_tab_titles);
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        String phone = null;
        if (location != null) {
            double lot = location.getLongitude();
            double lat = location.getLatitude();
            // Builds "longitude,latitude", e.g. 121.5 and 31.2 give "121.5,31.2"; stays null when
            // no location is cached.
            phone = String.valueOf(lot) + "," + String.valueOf(lat);
        }
        // The plaza id is sent only for plaza-wide searches. The zero-based sort index is sent
        // one-based, so index 0 becomes "1".
        SearchStatistics.trackResultClick(
                view.controller.params.getSourceType(), // 搜索渠道
                view.controller.params.getKeyWord(), // 搜索词
                view.model.getType(), // 搜索item类型
                view.model.getId(),
                view.controller.params.getKeyWord(), PlazaManager.getInstance().getCurrentCityId(),
                view.controller.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager
                        .getInstance().getCurrentPlazaId() : null, String.valueOf(view.model
                        .getSortIndex() + 1), "0",
                view.controller.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager
                        .getInstance().getCurrentPlazaId() : null,
                null, view.model.getId(), null, null, null, null, null,
                view.controller.params.getCategoryType(), null, null, null,
                searchTabTitles[0], searchTabTitles[1], searchTabTitles[2], phone);

        BrandService.getInstance().getApi()
                .openBrandDetail(v.getContext(), view.model.getTitle(), view.model.getId());
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("SearchEngineListBrandHeaderController.java",
                BrandHeaderClickListener.class);
        joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 103);
    }

    // 以非受检方式重新抛出检查型异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs after the joinPoint = null initializer because static initializers run in textual
        // order, so this block must stay below that field.
        initJoinPoint();
    }
}

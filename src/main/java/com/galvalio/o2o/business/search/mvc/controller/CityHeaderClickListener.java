/*
 * Click handler for the city suggestion in the search result header. onClick wraps the click in
 * trace calls and an AspectJ join point, packs {listener, view, join point} into a
 * CityHeaderClickClosure and dispatches it. The closure calls onCityHeaderClick, which records the
 * click, switches PlazaManager to the chosen city and its default plaza, and opens the home page.
 * The static join point part is built once at class initialisation.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2o.business.search.model.KeyWordSearchCityDataModel;
import com.galvalio.o2o.business.search.mvc.view.SearchEngineListHeaderView;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CityHeaderClickListener implements View.OnClickListener {
    final SearchEngineListCityHeaderController controller;
    final SearchEngineListHeaderView headerView;
    final KeyWordSearchCityDataModel model;
    /**
     * Id of the chosen city; the header controller passes it only after checking that it is
     * non-empty.
     */
    final String cityId;

    CityHeaderClickListener(SearchEngineListCityHeaderController controller,
            SearchEngineListHeaderView headerView, KeyWordSearchCityDataModel model, String cityId) {
        this.controller = controller;
        this.headerView = headerView;
        this.model = model;
        this.cityId = cityId;
    }
    
    
    private static JoinPoint.StaticPart joinPoint=null;

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The order must match the casts in CityHeaderClickClosure.run: index 0 listener, 1
            // view, 2 join point.
            Object[] state = {this, view, jp};
            // 点击处理经切面闭包转发到 onCityHeaderClick
            dispatcher.dispatch(new CityHeaderClickClosure(state).linkClosureAndJoinPoint(69648));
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
    static final void onCityHeaderClick(CityHeaderClickListener view, View v, JoinPoint jp_0) {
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
        // Unlike the brand handler, no item id is repeated in the later slots. The plaza id is
        // sent only for plaza-wide searches, and the sort index is sent one-based.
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
                        .getInstance().getCurrentPlazaId() : null, null, null, null, null, null,
                null, null, view.controller.params.getCategoryType(), null, null, null,
                searchTabTitles[0], searchTabTitles[1], searchTabTitles[2], phone);
        // 更新当前城市/广场信息
        PlazaManager.getInstance().setCurrentCityId(view.cityId);
        // The statistics above are recorded before this switch, so they still carry the previous
        // city and plaza ids.
        PlazaManager.getInstance().setDefaultPlazaByCityId(view.cityId);
        // The home page reads the city and plaza just set on PlazaManager.
        HomeService.getHomeService().getRouter().openHome(v.getContext());
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("SearchEngineListCityHeaderController.java",
                CityHeaderClickListener.class);
        joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 75);
    }

    // 以非受检方式重新抛出检查型异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Must stay below the joinPoint = null field initializer, since static initializers run in
        // textual order.
        initJoinPoint();
    }


}

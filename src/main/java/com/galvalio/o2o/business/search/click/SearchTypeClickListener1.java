/*
 * Handles a click on a plaza search result by recording a statistics event chosen by the list's
 * stat type, then opening the plaza page. The static initializer prepares the AspectJ join point
 * static part once. onClick pairs that part with this listener and the clicked view, and passes it
 * to EventDispatcher.onClickAround inside a ClickAdviceClosure1. The reporting and opening happen
 * in the static reportAndNavigate, which reads the three fields captured at construction.
 * NBSEventTraceEngine enter and exit calls bracket the dispatch.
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
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广场
 */
@NBSInstrumented
final class SearchTypeClickListener1 implements View.OnClickListener {
    /**
     * Set once by initJoinPoints when the class loads and shared by every instance; each click
     * combines it with the current listener and view.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The result row, the list group that supplies the Context, and the search parameters are
     * fixed at construction; reportAndNavigate reads all three.
     */
    final KeyWordSearchDataModel model;
    final ViewGroup group;
    final SearchListParamsModel params;

    static {
        initJoinPoints();
    }

    /**
     * Describes onClick as a void method with one View parameter named v. It must run before any
     * onClick, which the static block guarantees.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SearchTypeViewUtils.java", SearchTypeClickListener1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.utils.SearchTypeViewUtils$1", "android.view.View",
                "v", "", "void"), 82);
    }

    SearchTypeClickListener1(KeyWordSearchDataModel model, ViewGroup group, SearchListParamsModel params){
        this.model = model;
        this.group = group;
        this.params = params;
    }

    static final void reportAndNavigate(SearchTypeClickListener1 objThis, View view, JoinPoint joinPoint) {

        // When getRelate() is 2, relate is "1" and the index is the 1-based sort index. Otherwise
        // relate stays "0" and the index is shifted past
        // SearchListDataFragment.getTypeViewCount(). For example, sortIndex 3 gives "4" in the
        // first case, and "6" in the second when the type view count is 2.
        String relate = "0";
        String relateIndex;
        if (objThis.model.getRelate() == 2) {
            relate = "1";
            relateIndex = String.valueOf(objThis.model.getSortIndex() + 1);
        } else {
            relateIndex = String.valueOf(objThis.model.getSortIndex() + 1 + SearchListDataFragment.getTypeViewCount());
        }

        // search_tab_titles needs at least three entries, because the first three are passed by
        // index to trackResultClick.
        String[] titles = objThis.group.getContext().getResources().getStringArray(R.array.search_tab_titles);
        // The cached location is formatted longitude first, then latitude, for example
        // "12.5,34.5". Without a cached location the value stays null and is passed on as null.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        String latLats = null;
        if (location != null) {
            latLats = String.valueOf(location.getLongitude()) + "," + String.valueOf(location.getLatitude());
        }

        // The constants are compared against the stat type, so a null stat type matches no branch
        // and nothing is tracked; navigation below still runs.
        if (SearchListDataFragment.TAG.equals(objThis.params.getStatType())) {
            // defTab carries the current plaza id only when the search was scoped to a plaza;
            // otherwise it stays null.
            String defTab = null;
            if(SearchArea.PLAZA == objThis.params.getSearchArea()){
                defTab = PlazaManager.getInstance().getCurrentPlazaId();
            }
            SearchStatistics.trackResultClick(
                    objThis.params.getSourceType(),
                    objThis.params.getKeyWord(),
                    objThis.model.getType(),
                    objThis.model.getId(),
                    objThis.params.getKeyWord(),
                    PlazaManager.getInstance().getCurrentCityId(),
                    defTab,
                    relateIndex,
                    relate,
                    objThis.model.getPlazaId(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    objThis.params.getCategoryType(),
                    null,
                    null,
                    null,
                    titles[0],
                    titles[1],
                    titles[2],
                    latLats,
                    objThis.model.getPlazaType() + ""
            );
        } else if (SearchListDataFragment.lessResTag.equals(objThis.params.getStatType())){
            String defTab = null;
            if(SearchArea.PLAZA == objThis.params.getSearchArea()){
                defTab = PlazaManager.getInstance().getCurrentPlazaId();
            }
            SearchStatistics.trackLessResultList(
                    objThis.params.getFrom(),
                    PlazaManager.getInstance().getCurrentCityId(),
                    PlazaManager.getInstance().getCurrentPlazaId(),
                    defTab,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    relateIndex,
                    objThis.model.getPlazaType() + ""
            );
        } else if(SearchNavigationListDataFragment.TAG.equals(objThis.params.getStatType())) {
            // The clicked result's id is sent under the spot_plazaID key along with the guide-list
            // fields.
            Map<String, String> extra = new HashMap<>();
            extra.put("spot_plazaID", objThis.model.getId());
            SearchStatistics.trackGuideList(
                    PlazaManager.getInstance().getCurrentCityId(),
                    PlazaManager.getInstance().getCurrentPlazaId(),
                    objThis.params.getKeyWord(),
                    objThis.params.getFrom(),
                    objThis.model.getType(),
                    relateIndex,
                    latLats,
                    objThis.model.getPlazaType() + "",
                    extra);
        }
        // Navigation runs after any tracking, whatever the stat type. If the model's plaza list
        // contains its own plaza id, the six-argument openPlazaPage also receives the title and 1;
        // otherwise the four-argument form opens by city and plaza id only. When the list is
        // empty, contains is never evaluated.
        List<String> plazaIds = objThis.model.getPlaza();
        if (!CollectionUtils.isEmpty(plazaIds) && plazaIds.contains(objThis.model.getPlazaId())) {
            PlazaServiceHolder.getModule().getService()
                    .openPlazaPage(view.getContext(),
                            objThis.model.getCityId(),
                            objThis.model.getPlazaId(),
                            objThis.model.getTitle(),
                            "SEARCH_RES_CLICK",
                            1);
        } else {
            PlazaServiceHolder.getModule().getService()
                    .openPlazaPage(
                            view.getContext(),
                            objThis.model.getCityId(),
                            objThis.model.getPlazaId(),
                            "SEARCH_RES_CLICK");

        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point binds this listener as both this and target, with v as the single
            // argument, matching the static part's signature.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] closureArgs = {this, v, joinPoint};
            // 点击事件交由切面处理，最终回调reportAndNavigate
            dispatcher.onClickAround(new ClickAdviceClosure1(closureArgs).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to the inferred type parameter lets any Throwable, including checked ones, leave
     * onClick unwrapped. The RuntimeException return type only lets callers write throw
     * rethrow(...); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

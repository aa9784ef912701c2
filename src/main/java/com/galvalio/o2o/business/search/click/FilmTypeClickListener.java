/*
 * Reports a tap on a film search result and then opens the film detail page. onClick wraps the
 * listener, view and join point in a ClickAdviceClosure8 and hands it to
 * EventDispatcher.aroundClick, and the closure runs the static handleClick. That method builds the
 * position and location values, sends the one statistics event matching the params' stat type, if
 * any, and navigates last.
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
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;

/**
 * 电影点击监听
 *
 */
@NBSInstrumented
final class FilmTypeClickListener implements View.OnClickListener {

    /**
     * Assigned once when the class loads; every onClick reads it to make that tap's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    final KeyWordSearchDataModel model;
    final ViewGroup group;
    /**
     * Its stat type chooses the statistics event, and its search area controls whether plaza ids
     * are reported.
     */
    final SearchListParamsModel params;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SearchTypeViewUtils.java", FilmTypeClickListener.class);
        // Describes execution of onClick(View v) returning void; the trailing 370 is passed on
        // unchanged.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.utils.SearchTypeViewUtils$4", "android.view.View",
                "v", "", "void"), 370);
    }

    FilmTypeClickListener(KeyWordSearchDataModel model, ViewGroup group, SearchListParamsModel params) {
        this.model = model;
        this.group = group;
        this.params = params;
    }

    /**
     * Statistics are sent before opening the film page, so a failing tracking call stops the
     * navigation.
     */
    static final void handleClick(FilmTypeClickListener listener, View view, JoinPoint joinPoint) {
        String isRecommend = "0";
        String sortIndex = null;
        // With relate 2 the item counts as recommended and is numbered from 1; otherwise the type
        // views from SearchListDataFragment come first. Example: sort index 2 gives "3" with
        // relate 2, or "5" when getTypeViewCount() returns 2.
        if (listener.model.getRelate() == 2) {
            isRecommend = "1";
            sortIndex = String.valueOf(listener.model.getSortIndex() + 1);
        } else {
            sortIndex = String.valueOf(listener.model.getSortIndex() + 1 + SearchListDataFragment.getTypeViewCount());
        }
        // Only the result-click event uses these titles, reading indexes 0 to 2, so three entries
        // are required.
        String[] tabs = listener.group.getContext().getResources().getStringArray(R.array.search_tab_titles);
        String latLong = null;
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            // Longitude precedes latitude, as in "121.47,31.23"; with no cached location the value
            // stays null.
            latLong = location.getLongitude() + "," + location.getLatitude();
        }

        // If the stat type matches none of the three tags, no event is sent but the film page
        // still opens.
        if (SearchListDataFragment.TAG.equals(listener.params.getStatType())) {
            // The film id is sent as the 4th argument and again as the 14th; plaza ids are filled
            // only for plaza-area searches.
            SearchStatistics.trackResultClick(listener.params.getSourceType(), listener.params.getKeyWord(),
                    listener.model.getType(), listener.model.getId(), listener.params.getKeyWord(),
                    PlazaManager.getInstance().getCurrentCityId(),
                    listener.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null, sortIndex, isRecommend,
                    listener.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null, null,
                    null, null, listener.model.getId(), null, null, null,
                    listener.params.getCategoryType(), null, null, null,
                    tabs[0], tabs[1], tabs[2], latLong);
        } else if (SearchListDataFragment.lessResTag.equals(listener.params.getStatType())){
            // The current plaza id is always the 3rd argument here, and the film id takes the 9th
            // slot.
            SearchStatistics.trackLessResultListDefault(listener.params.getFrom(), PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId(),
                    listener.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null,
                            null, null,
                            null, null, listener.model.getId(),
                            null, null, null,
                            sortIndex);
        } else if (SearchNavigationListDataFragment.TAG.equals(listener.params.getStatType())){
            Map<String, String> paramsClick = new HashMap<String, String>();
            paramsClick.put("filmID", listener.model.getId());
            SearchStatistics.trackGuideListDefault(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId(),
                            listener.params.getKeyWord(), listener.params.getFrom(),
                            listener.model.getType(), sortIndex, latLong, paramsClick);
        }
        // Uses the tapped view's context and passes id before title.
        CinemaServiceHolder.getModule().getApi().openFilmDetail(view.getContext(), listener.model.getId(), listener.model.getTitle());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // ClickAdviceClosure8 reads index 0 as this listener, 1 as the View and 2 as the
            // JoinPoint, so the order is fixed.
            Object[] state = {this, v, joinPoint};
            // the click body runs inside the dispatcher's around advice
            dispatcher.aroundClick(new ClickAdviceClosure8(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Casting to T lets a checked throwable escape onClick without a throws clause; the
     * RuntimeException return type only allows callers to write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

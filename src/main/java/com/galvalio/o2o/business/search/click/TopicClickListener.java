/*
 * Handles a tap on a topic entry in the search results. onClick packs the listener, the view and
 * an AspectJ join point into a closure that the shared EventDispatcher runs, and that closure
 * calls trackAndOpenTopic. That method computes the reported position, relatedness flag and
 * location, and sends one statistics event picked by the stat type in params. It then launches the
 * topic detail screen. The fields, declared below the click handling, are set only in the
 * constructor.
 */
package com.galvalio.o2o.business.search.click;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.TopicDetailActivity;
import com.galvalio.o2o.business.search.fragment.SearchListDataFragment;
import com.galvalio.o2o.business.search.fragment.SearchNavigationListDataFragment;
import com.galvalio.o2o.business.search.model.KeyWordSearchDataModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
final class TopicClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        try {
            // When dispatch throws, the exit call never runs and the throwable propagates
            // unchanged.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Combines the static part made at class load with this listener and the clicked view.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // the closure runs trackAndOpenTopic inside the click aspect
            dispatcher.dispatchClick(new ClickAdviceClosure4(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows the given Throwable unwrapped through an unchecked cast; it never returns, so the
     * return type serves only the "throw" at the call site.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The tapped topic result; its id feeds the statistics calls and the detail screen.
     */
    final KeyWordSearchDataModel item;
    final ViewGroup container;
    /**
     * Search context whose stat type picks the tracking branch.
     */
    final SearchListParamsModel params;

    TopicClickListener(KeyWordSearchDataModel item, ViewGroup container, SearchListParamsModel params) {
        this.item = item;
        this.container = container;
        this.params = params;
    }

    /**
     * The join point parameter is ignored. Because tracking runs first, an exception in it stops
     * the detail screen from opening.
     */
    static final void trackAndOpenTopic(final TopicClickListener ac, View v, JoinPoint joinPoint) {
        String relate = "0";
        String sortIndex;
        // Relate 2 gives a position counted from 1 within the list; other items add the type view
        // count, so index 0 with four type views gives "5".
        if (ac.item.getRelate() == 2) {
            relate = "1";
            sortIndex = String.valueOf(ac.item.getSortIndex() + 1);
        } else {
            sortIndex = String.valueOf(ac.item.getSortIndex() + 1 + SearchListDataFragment.getTypeViewCount());
        }

        Resources resources = ac.container.getContext().getResources();
        // Only the TAG branch uses titles, and it reads the first three entries.
        String[] titles = resources.getStringArray(R.array.search_tab_titles);
        GalvalioLocation feLoc = LocationManager2.getInstance().readCachedLocation();
        // Null unless a cached location exists; otherwise it holds "longitude,latitude".
        String lcr = null;
        if (feLoc != null) {
            lcr = String.valueOf(feLoc.getLongitude()) + "," + String.valueOf(feLoc.getLatitude());
        }
        // A stat type that matches no tag sends nothing, but the topic still opens.
        if (SearchListDataFragment.TAG.equals(ac.params.getStatType())) {
            // The topic id is the sixteenth argument, the fifth slot after the second plaza
            // argument.
            SearchStatistics.trackResultClick(ac.params.getSourceType(), ac.params.getKeyWord(), ac.item.getType(), ac.item.getId(),
                    ac.params.getKeyWord(), PlazaManager.getInstance().getCurrentCityId(),
                    ac.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null, sortIndex,
                    relate, ac.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null,
                    null, null, null, null, null, ac.item.getId(), null, ac.params.getCategoryType(), null, null, null, titles[0],
                    titles[1], titles[2], lcr);
        } else if (SearchListDataFragment.lessResTag.equals(ac.params.getStatType())) {
            // Plaza id is always third and repeated fourth only for plaza-area searches; the topic
            // id takes the seventh slot.
            SearchStatistics.trackLessResultListDefault(ac.params.getFrom(), PlazaManager.getInstance().getCurrentCityId(),
                    PlazaManager.getInstance().getCurrentPlazaId(),
                    ac.params.getSearchArea() == SearchArea.PLAZA ? PlazaManager.getInstance().getCurrentPlazaId() : null, null,
                    null, ac.item.getId(), null, null, null, null, null, sortIndex);
        } else if (SearchNavigationListDataFragment.TAG.equals(ac.params.getStatType())) {
            // The local map hides the params field here and carries the id under "topic_id".
            Map<String, String> params = new HashMap<>();
            params.put("topic_id", ac.item.getId());
            SearchStatistics.trackGuideListDefault(PlazaManager.getInstance().getCurrentCityId(),
                    PlazaManager.getInstance().getCurrentPlazaId(), ac.params.getKeyWord(), ac.params.getFrom(),
                    ac.item.getType(), sortIndex, lcr, params);
        }
        // Launched with the view's context and the item id.
        TopicDetailActivity.launch(v.getContext(), ac.item.getId());
    }

    /**
     * Assigned once at class load and shared by every click.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    private static void initStaticPart() {
        Factory joinPointFactory = new Factory("SearchTypeViewUtils.java",
                TopicClickListener.class);

        final String VOID = "void";
        clickStaticPart = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.search.utils.SearchTypeViewUtils$12", "android.view.View", "v", "", VOID),
                995);
    }

    static {
        // Runs at class load, before any onClick can use clickStaticPart.
        initStaticPart();
    }
}

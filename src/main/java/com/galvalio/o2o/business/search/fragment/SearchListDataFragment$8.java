/*
 * Click listener for the recommended-search layout in the fragment's no-data header. It keeps only
 * the fragment. On click it wraps the click in a join point and hands it to
 * EventDispatcher.aroundClick, between NBSEventTraceEngine enter and exit calls. onClickAdvice
 * reads the fragment's package-private searchParams, so it sees the search area, source type,
 * keyword and origin as they are at click time, not at construction.
 */
package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SearchListDataFragment$8 implements View.OnClickListener
{
    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        SearchListDataFragment$8.initJoinPoints();
    }

    SearchListDataFragment$8(SearchListDataFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Starts a new search through SearchService with the fragment's context. It then reports the
     * keyword and origin against PlazaManager's current city and plaza.
     */
    static final void onClickAdvice(SearchListDataFragment$8 listener, View view, JoinPoint joinPoint) {
        SearchService.getInstance().getSearchOperations().startSearch(listener.fragment.getContext(), listener.fragment.searchParams.getSearchArea(), listener.fragment.searchParams.getSourceType());
        SearchStatistics.trackLessResultMore(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId(), listener.fragment.searchParams.getKeyWord(), listener.fragment.searchParams.getFrom());
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SearchListDataFragment.java", SearchListDataFragment$8.class);
        SearchListDataFragment$8.joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.fragment.SearchListDataFragment$5", "android.view.View", "v", "", "void"), 707);
    }

    final SearchListDataFragment fragment;
    @Override public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Each click makes a new join point with this listener as this and target and the view
            // as its argument.
            JoinPoint joinPoint = Factory.makeJP(SearchListDataFragment$8.joinPointStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new SearchListDataClickInvoker8(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch(Throwable e) {
            // Any Throwable escapes unchanged through the unchecked generic cast, and
            // onClickEventExit is skipped on that path.
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles taps on the find entry of the search hot-word page by counting them in preferences,
 * opening search through SearchService and recording a statistic. onClick does not run that work
 * directly: it wraps the tap in NBS trace enter and exit calls, builds an AspectJ join point from
 * the static part prepared once in the static initializer, and hands EventDispatcher a closure
 * that, per the comment on onClickBody, runs the body. Any Throwable from the dispatch leaves
 * onClick unchanged through sneakyThrow.
 */
package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2o.ffcommon.utils.AppPrefs;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 发现页面点击事件
 */
@NBSInstrumented
class FindEntryClickListener implements View.OnClickListener {

    /**
     * Built once by the static block and shared by every instance; each join point made in onClick
     * refers to it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final SearchHotWordFragment fragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("SearchHotWordFragment.java", FindEntryClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.fragment.SearchHotWordFragment$2",
                        "android.view.View", "view", "", "void"), 122);
    }

    FindEntryClickListener(SearchHotWordFragment fragment) {
        this.fragment = fragment;
    }

    // click body, run by the event aspect through FindEntryClickClosure
    static final void onClickBody(FindEntryClickListener listener, View view, JoinPoint joinPoint) {
        // Only taps on find_entry_container bump the counter and open search, but the statistic
        // below is recorded for any view this listener receives.
        if (view.getId() == R.id.find_entry_container) {
            // Read, add one, write back: a stored count of 3 becomes 4.
            int foundClickTimes = AppPrefs.getFoundClickTimes() + 1;
            AppPrefs.setFoundClickTimes(foundClickTimes);
            SearchService.getInstance().getSearchOperations().openSearch(listener.fragment.getActivity(), listener.fragment.searchParams.getSearchArea(), listener.fragment.searchParams.getSourceType());

        }
        //统计
        SearchStatistics.trackHomeFind(
                PlazaManager.getInstance().getCurrentCityId(),
                PlazaManager.getInstance().getCurrentPlazaId(),
                listener.fragment.searchParams.getFrom());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The listener is passed as both the this and target objects, and the tapped view as
            // the single argument.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // Ordered listener, view, join point, matching the parameters of onClickBody.
            Object[] closureArgs = {this, view, joinPoint};
            dispatcher.dispatchClick(new FindEntryClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
            // Reached only when dispatch returns normally; if it throws, the catch rethrows
            // without calling the exit hook.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so the throw here only ends the path, and checked
            // Throwables pass out of onClick without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows whatever the advice throws without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable, checked or not,
        // propagates as is.
        throw (T) thrown;
    }

}

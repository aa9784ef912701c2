/*
 * Handles the search click on the market detail screen. onClick reports the click to
 * NBSEventTraceEngine, then passes EventDispatcher.aroundClick a MarketSearchClickClosure holding
 * this listener, the view and a join point. The closure's run method is what calls openSearch.
 * openSearch records a search event and starts a plaza-area search with the city-mall source type.
 * The join point's static part is built once, in the static initializer, before any click.
 */
package com.galvalio.o2o.business.plaza.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 全文搜索
 */
@NBSInstrumented
class MarketDetailActivity$1 implements View.OnClickListener {

    final MarketDetailActivity activity;

    MarketDetailActivity$1(MarketDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The listener and join point are taken only to match the closure's call, and only the view is
     * used, for its context.
     */
    static final void openSearch(MarketDetailActivity$1 listener, View v, JoinPoint joinPoint) {
        PlazaDetailTracker.trackSearch();
        SearchService.getInstance().getSearchOperations().startSearch(v.getContext(), SearchArea.PLAZA, SourceType.CITY_MALL);
    }

    private static JoinPoint.StaticPart onClickStaticPart;
    private static void initStaticParts() {
        Factory factory = new Factory("MarketDetailActivity.java", MarketDetailActivity$1.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.activity.MarketDetailActivity$1", "android.view.View", "v", "", "void"), 111);
    }

    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // If aroundClick throws, onClickEventExit is skipped and control goes straight to the
            // catch block.
            EventDispatcher.getInstance().aroundClick(new MarketSearchClickClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, so writing throw here only keeps the catch block
            // ending in a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows whatever the dispatcher throws without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once at class load, so onClickStaticPart is set before the first onClick can call
        // Factory.makeJP with it.
        initStaticParts();
    }
}

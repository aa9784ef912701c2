package com.galvalio.o2o.business.search.widget;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tap on the search icon. Its work is in handleSearchIconClick, reached through
 * EventDispatcher.aroundClick via SearchMenuViewClickAdvice.
 */
@NBSInstrumented
class SearchMenuView$1 implements View.OnClickListener {
    final SearchMenuView menuView;

    SearchMenuView$1(SearchMenuView menuView) {
        this.menuView = menuView;
    }

    static final void handleSearchIconClick(SearchMenuView$1 listener, View v, JoinPoint joinPoint) {
        SearchMenuView menuView = listener.menuView;
        SearchService.getInstance().getSearchOperations().openSearch(v.getContext(), menuView.searchArea, menuView.sourceType);
    }

    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("SearchMenuView.java", SearchMenuView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.widget.SearchMenuView$1", "android.view.View", "v", "", "void"), 0);
    }

    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new SearchMenuViewClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.galvalio.o2o.business.search.widget;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Search button. Its work is in handleSearchClick, reached through EventDispatcher.aroundClick via
 * SearchEngineActionBar6ClickAdvice.
 */
@NBSInstrumented
class SearchEngineActionBar$6 implements android.view.View.OnClickListener {
    final SearchEngineActionBar bar;

    SearchEngineActionBar$6(SearchEngineActionBar bar) {
        this.bar = bar;
    }

    static final void handleSearchClick(SearchEngineActionBar$6 listener, View v, JoinPoint joinPoint) {
        listener.bar.performSearch();
    }

    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("SearchEngineActionBar.java", SearchEngineActionBar$6.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.widget.SearchEngineActionBar$6", "android.view.View", "v", "", "void"), 120);
    }

    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = new Object[] { this, v, joinPoint };
            AroundClosure closure = new SearchEngineActionBar6ClickAdvice(state);
            dispatcher.aroundClick(closure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

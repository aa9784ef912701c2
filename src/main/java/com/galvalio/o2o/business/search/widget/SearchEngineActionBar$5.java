package com.galvalio.o2o.business.search.widget;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.search.click.KeyboardUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back button; the listener decides whether the page closes. Its work is in handleBackClick, reached through EventDispatcher.aroundClick via
 * SearchEngineActionBar5ClickAdvice.
 */
@NBSInstrumented
class SearchEngineActionBar$5 implements android.view.View.OnClickListener {
    final SearchEngineActionBar bar;

    SearchEngineActionBar$5(SearchEngineActionBar bar) {
        this.bar = bar;
    }

    static final void handleBackClick(SearchEngineActionBar$5 listener, View v, JoinPoint joinPoint) {
        SearchEngineActionBar bar = listener.bar;
        KeyboardUtil.hideKeyboard(bar.etSearch);
        if (bar.actionListener != null) {
            bar.actionListener.onBack(bar.etSearch.getText().toString());
        }
    }

    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("SearchEngineActionBar.java", SearchEngineActionBar$5.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.widget.SearchEngineActionBar$5", "android.view.View", "v", "", "void"), 110);
    }

    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = new Object[] { this, v, joinPoint };
            AroundClosure closure = new SearchEngineActionBar5ClickAdvice(state);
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

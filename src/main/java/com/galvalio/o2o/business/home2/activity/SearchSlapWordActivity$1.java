package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.search.click.SearchNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Search button of the slap-word panel: searches the selected word city-wide and closes the panel.
 */
@NBSInstrumented
class SearchSlapWordActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final SearchSlapWordActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SearchSlapWordActivity.java", SearchSlapWordActivity$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.activity.SearchSlapWordActivity$1",
                        "android.view.View", "v", "", "void"), 0);
    }

    SearchSlapWordActivity$1(SearchSlapWordActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(SearchSlapWordActivity$1 listener, View v, JoinPoint joinPoint) {
        SearchNavigator.openSearchWithKeyword(v.getContext(), listener.activity.keyword);
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new SearchSlapWordClickClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

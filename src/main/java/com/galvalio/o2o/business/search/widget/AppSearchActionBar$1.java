package com.galvalio.o2o.business.search.widget;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tap on the query box: opens the search page of the bar's area to change the query. The work is
 * in handleClick, reached through EventDispatcher.aroundClick via AppSearchActionBarClickAdvice.
 */
@NBSInstrumented
class AppSearchActionBar$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final AppSearchActionBar bar;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AppSearchActionBar.java", AppSearchActionBar$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.widget.AppSearchActionBar$1",
                        "android.view.View", "v", "", "void"), 0);
    }

    AppSearchActionBar$1(AppSearchActionBar bar) {
        this.bar = bar;
    }

    static final void handleClick(AppSearchActionBar$1 listener, View v, JoinPoint joinPoint) {
        SearchArea area = listener.bar.getSearchArea() == null ? SearchArea.CITY : listener.bar.getSearchArea();
        SourceType sourceType = area == SearchArea.PLAZA ? SourceType.PLAZA : SourceType.CITY;
        SearchLauncher.launch(v.getContext(), area, sourceType);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new AppSearchActionBarClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

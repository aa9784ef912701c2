/*
 * Handles clicks on the search bar's back button through the same tracing and dispatch path as the
 * clear icon. onClick enters NBSEventTraceEngine and builds a fresh JoinPoint from the static part
 * created at class load. It wraps this listener, the view and that join point in a
 * ReturnBackClickClosure for EventDispatcher.aroundClick, and the closure calls handleClick.
 * handleClick posts a FinishActivityTask through ToastUtils2.postDelayed.
 */
package com.galvalio.o2o.business.hotcity.widget;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ReturnBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final SearchCityEngineActionBar actionBar;

    static {
        createJoinPoint();
    }

    private static void createJoinPoint() {
        Factory joinpointfactory = new Factory(
                "SearchCityEngineActionBar.java",
                com.galvalio.o2o.business.hotcity.widget.ReturnBackClickListener.class);
        // The static part describes execution of an onClick method that takes a View and returns
        // void; each click pairs it with this listener and the clicked view.
        onClickJoinPoint = joinpointfactory
                .makeSJP(
                        "method-execution",
                        joinpointfactory
                                .makeMethodSig(
                                        "1",
                                        "onClick",
                                        "com.galvalio.o2o.business.hotcity.widget.SearchCityEngineActionBar$3",
                                        "android.view.View", "v", "", "void"),
                        113);
    }

    ReturnBackClickListener(SearchCityEngineActionBar searchcityenginebar) {
        actionBar = searchcityenginebar;
    }

    final static void handleClick(ReturnBackClickListener returnbackclicklistener,
            View view, JoinPoint joinpoint) {
        // finish the activity after a short delay unless the bar was detached meanwhile
        ToastUtils2.postDelayed(new FinishActivityTask(returnbackclicklistener), 300L);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinpoint = Factory.makeJP(onClickJoinPoint,
                    this, this, view);
            EventDispatcher.getInstance().aroundClick(
                    (new ReturnBackClickClosure(new Object[] { this, view, joinpoint }))
                            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The explicit RuntimeException type argument lets checked throwables pass out of
            // onClick, which declares none.
            throw ReturnBackClickListener.<RuntimeException>sneakyThrow(throwable);
        }
    }

    // rethrows the original throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

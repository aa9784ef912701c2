/*
 * Handles clicks on the search bar's clear icon, routing each click through tracing and an event
 * dispatcher before the text is cleared. onClick enters NBSEventTraceEngine and builds a JoinPoint
 * from the static part created once at class load. It then hands EventDispatcher a
 * ClearInputClickClosure holding this listener, the view and that join point. Running the closure
 * calls handleClick, and any throwable on this path is rethrown unchanged.
 */
package com.galvalio.o2o.business.hotcity.widget;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ClearInputClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final SearchCityEngineActionBar actionBar;

    static {
        // Runs once when the class loads, so every click reuses one StaticPart and only the
        // per-click JoinPoint is built fresh.
        createJoinPoint();
    }

    private static void createJoinPoint() {
        Factory joinpointfactory = new Factory(
                "SearchCityEngineActionBar.java",
                com.galvalio.o2o.business.hotcity.widget.ClearInputClickListener.class);
        onClickJoinPoint = joinpointfactory
                .makeSJP(
                        "method-execution",
                        joinpointfactory
                                .makeMethodSig(
                                        "1",
                                        "onClick",
                                        "com.galvalio.o2o.business.hotcity.widget.SearchCityEngineActionBar$4",
                                        "android.view.View", "v", "", "void"),
                        127);
    }

    ClearInputClickListener(SearchCityEngineActionBar searchcityenginebar) {
        actionBar = searchcityenginebar;
    }

    final static void handleClick(ClearInputClickListener clearinputclicklistener,
            View view, JoinPoint joinpoint) {
        // The suppression flag is cleared before the text is emptied so the bar's TextWatcher
        // reports the change: with an action listener set, it passes null to onSearchTextChanged
        // and hides the clear icon.
        clearinputclicklistener.actionBar.suppressTextCallback = false;
        clearinputclicklistener.actionBar.searchEditText.setText("");
        clearinputclicklistener.actionBar.setCursorVisible(true);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinpoint = Factory.makeJP(onClickJoinPoint,
                    this, this, view);
            EventDispatcher.getInstance().aroundClick(
                    (new ClearInputClickClosure(new Object[] { this, view, joinpoint }))
                            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The explicit RuntimeException type argument lets checked throwables leave onClick,
            // whose signature declares none.
            throw ClearInputClickListener.<RuntimeException>sneakyThrow(throwable);
        }
    }

    // rethrows the original throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

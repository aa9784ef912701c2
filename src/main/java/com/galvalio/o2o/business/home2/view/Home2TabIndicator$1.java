package com.galvalio.o2o.business.home2.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of one indicator title; it keeps the indicator, the title's position and text.
 */
@NBSInstrumented
class Home2TabIndicator$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("Home2TabIndicator.java", Home2TabIndicator$1.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.view.Home2TabIndicator$1", "android.view.View", "v", "", "void"), 0);
    }

    final Home2TabIndicator indicator;
    final int position;
    final String title;

    static {
        initJoinPoints();
    }

    Home2TabIndicator$1(Home2TabIndicator indicator, int position, String title) {
        this.indicator = indicator;
        this.position = position;
        this.title = title;
    }

    /** The click work run inside the dispatcher's closure. */
    static final void handleClick(Home2TabIndicator$1 listener, View v, JoinPoint joinPoint) {
        listener.indicator.onTitleClick(listener.position, listener.title);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new Home2TabIndicatorClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.galvalio.o2o.business.sales.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.sales.activity.HomeShakeHistoryListActivity;
import com.galvalio.o2o.stat.StatEventLogger;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the home shake history (the activity asks for login itself).
 */
@NBSInstrumented
class HomeShakeFragment$8 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    final HomeShakeFragment fragment;

    static {
        Factory factory = new Factory("HomeShakeFragment.java", HomeShakeFragment$8.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.sales.fragment.HomeShakeFragment$8",
                        "android.view.View", "v", "", "void"), 0);
    }

    HomeShakeFragment$8(HomeShakeFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(HomeShakeFragment$8 listener, View view, JoinPoint joinPoint) {
        HomeShakeHistoryListActivity.launch(view.getContext());
        StatEventLogger.logEvent("SHAKE_CHEACK_HISTORY");
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(
                    new HomeShakeAltClickAction(new Object[] {this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

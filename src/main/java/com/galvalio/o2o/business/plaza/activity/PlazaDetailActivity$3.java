package com.galvalio.o2o.business.plaza.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.floatingball.launcher.FloatingBallLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tap on the floating ball: opens the ball's page from the plaza detail.
 */
@NBSInstrumented
class PlazaDetailActivity$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PlazaDetailActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PlazaDetailActivity.java", PlazaDetailActivity$3.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.activity.PlazaDetailActivity$3",
                "android.view.View", "v", "", "void"), 0);
    }

    PlazaDetailActivity$3(PlazaDetailActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(PlazaDetailActivity$3 listener, View v, JoinPoint joinPoint) {
        FloatingBallLauncher.launch(listener.activity);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            Object[] args = {this, v, joinPoint};
            EventDispatcher.getInstance().aroundClick(new PlazaDetailClickClosure3(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

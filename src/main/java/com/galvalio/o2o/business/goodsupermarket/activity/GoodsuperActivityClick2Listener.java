package com.galvalio.o2o.business.goodsupermarket.activity;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.floatingball.launcher.FloatingBallLauncher;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the floating ball: tracks the click, then opens the ball's page.
 */
@NBSInstrumented
class GoodsuperActivityClick2Listener implements View.OnClickListener {
    final GoodsuperActivity activity;

    GoodsuperActivityClick2Listener(GoodsuperActivity activity) {
        this.activity = activity;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("GoodsuperActivity.java", GoodsuperActivityClick2Listener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.goodsupermarket.activity.GoodsuperActivityClick2Listener", "android.view.View", "v", "", "void"), 102);
    }

    static final void handleClick(GoodsuperActivityClick2Listener listener, View v, JoinPoint joinPoint) {
        StatTracker.aspectOf().onViewClick(joinPoint);
        FloatingBallLauncher.launch(listener.activity);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // the click body runs through the click aspect
            EventDispatcher.getInstance().aroundClick(new GoodsuperActivityClick2Closure(new Object[]{this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

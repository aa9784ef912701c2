package com.galvalio.brand.food.view;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the refresh view: tells the refresh listener, if one is set.
 */
@NBSInstrumented
class LocationInfoView$1 implements View.OnClickListener {
    final LocationInfoView view;

    LocationInfoView$1(LocationInfoView view) {
        this.view = view;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("LocationInfoView.java", LocationInfoView$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.brand.food.view.LocationInfoView$1", "android.view.View", "v", "", "void"), 67);
    }

    static final void handleClick(LocationInfoView$1 listener, View v, JoinPoint joinPoint) {
        if (listener.view.refreshListener != null) {
            listener.view.refreshListener.onRefresh(v);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // the click body runs through the click aspect
            EventDispatcher.getInstance().aroundClick(new LocationInfoView1ClickClosure(new Object[]{this, v, joinPoint})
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

package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the emoji button: swaps the keyboard for the emoji grid and back.
 */
@NBSInstrumented
class ToggleInputActivity$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ToggleInputActivity activity;

    static {
        // Sets clickJoinPoint before onClick passes it to Factory.makeJP.
        initJoinPoint();
    }

    ToggleInputActivity$4(ToggleInputActivity activity) {
        this.activity = activity;
    }

    /**
     * Reached through ToggleInputClickClosure4.
     */
    static final void handleClick(ToggleInputActivity$4 listener, View v, JoinPoint joinPoint) {
        listener.activity.toggleEmoji();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ToggleInputActivity.java", ToggleInputActivity$4.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home2.activity.ToggleInputActivity$4", "android.view.View", "v", "", "void"), 0);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The click body runs through the around advice.
            EventDispatcher.getInstance().aroundClick(new ToggleInputClickClosure4(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws, checked or not, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable as it is, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

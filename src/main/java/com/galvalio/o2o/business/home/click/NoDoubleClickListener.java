/*
 * Abstract click listener that drops a click arriving within 1000 ms of the last accepted one.
 * onClick routes each click through EventDispatcher.aroundClick with a ClickClosure holding the
 * listener, the view and a join point, and the closure calls dispatchClick. dispatchClick keeps
 * the timestamp per instance and forwards accepted clicks to onSingleClick, which subclasses
 * implement.
 */
package com.galvalio.o2o.business.home.click;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

/**
 * 防止快速点击
 */
@NBSInstrumented
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("NoDoubleClickListener.java", NoDoubleClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.custom.NoDoubleClickListener",
                        "android.view.View", "v", "", "void"), 18);
    }

    static final void dispatchClick(NoDoubleClickListener listener, View v,
            JoinPoint joinPoint) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Example: with clicks at 5000, 5800 and 6001 ms, the first passes, the second is dropped
        // because 800 is not over 1000, and the third passes because 1001 is. A dropped click does
        // not reset the timer. If the wall clock moves back, the difference goes negative and
        // clicks are dropped until the clock catches up.
        if (currentTime - listener.lastClickTime > 1000) {
            listener.lastClickTime = currentTime;
            listener.onSingleClick(v);
        }
    }

    /**
     * Starts at 0, so the first click always passes.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new ClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public abstract void onSingleClick(View v);

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

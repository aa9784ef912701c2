/*
 * Passes clicks on one of the activity's views through the event dispatcher rather than acting on
 * them directly. onClick opens a trace around the click and builds a join point from the static
 * part prepared at class load. It then wraps the listener, view and join point in a
 * LookImageClick1Closure, whose run calls handleClick.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LookImageActivity$1 implements View.OnClickListener {
    /**
     * Filled once by preClinit during class initialization and reused by every click.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final LookImageActivity activity;

    static {
        preClinit();
    }

    // Builds the static join point for onClick.
    private static void preClinit() {
        Factory factory = new Factory("LookImageActivity.java", LookImageActivity$1.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.activity.LookImageActivity$1",
                "android.view.View", "v", "", "void"), 52);
    }

    LookImageActivity$1(LookImageActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(LookImageActivity$1 listener, View view, JoinPoint joinPoint) {}

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            // Array order (listener, view, join point) must match the casts in
            // LookImageClick1Closure.run.
            EventDispatcher.getInstance().aroundClick(new LookImageClick1Closure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so any throwable, checked or not, leaves onClick
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Closes the activity's image preview when one of its views is clicked. onClick traces the click,
 * builds a join point from the static part prepared at class load and passes a
 * LookImageClick5Closure to the dispatcher. The closure's run calls handleClick, which only calls
 * closePreview on the owning activity.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LookImageActivity$5 implements View.OnClickListener {
    /**
     * Set once by preClinit during class initialization and shared by every click.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final LookImageActivity activity;

    static {
        preClinit();
    }

    // Builds the static join point for onClick.
    private static void preClinit() {
        Factory factory = new Factory("LookImageActivity.java", LookImageActivity$5.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.activity.LookImageActivity$5",
                "android.view.View", "v", "", "void"), 128);
    }

    LookImageActivity$5(LookImageActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(LookImageActivity$5 listener, View view, JoinPoint joinPoint) {
        listener.activity.closePreview();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            // Array order (listener, view, join point) must match the casts in
            // LookImageClick5Closure.run.
            EventDispatcher.getInstance().aroundClick(new LookImageClick5Closure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable from the dispatcher leaves onClick as is, checked or not, because
            // sneakyThrow's unchecked cast lets it pass undeclared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

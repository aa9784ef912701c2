/*
 * Listener for the gender picker's cancel button, wired the same way as the done button. onClick
 * wraps itself, the view and a join point in a GenderCancelClosure for
 * EventDispatcher.aroundClick. The closure's call into handleClick only closes the dialog, so
 * nothing is submitted.
 */
package com.galvalio.o2o.business.profile.edit;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GenderEditHandler$2 implements View.OnClickListener {
    final GenderEditHandler outer;

    GenderEditHandler$2(GenderEditHandler aGenderEditHandler) {
        outer = aGenderEditHandler;
    }

    static final void handleClick(GenderEditHandler$2 _this, View view, JoinPoint jp) {
        // No wheel position is read here, so the current selection is discarded.
        _this.outer.dismissDialog();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            dispatcher.aroundClick(new GenderCancelClosure(new Object[]{this, view, joinPoint})
            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // A throwable from the dispatcher propagates unchanged and skips onClickEventExit.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }


    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Runs once at class load, setting onClickJoinPoint before any click.
        GenderEditHandler$2.initJoinPoints();
    }
    private static void initJoinPoints() {
        // The static part describes the execution of onClick(View) for this listener class, and
        // every join point made in onClick reuses it.
        Factory vf = new Factory("GenderEditHandler.java", GenderEditHandler$2.class);
        onClickJoinPoint = vf.makeSJP("method-execution",
                vf.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.profile.utils.GenderEditHandler$2",
                "android.view.View", "v", "", "void"), 91);
    }
}

/*
 * Handles clicks on the dialog's occupation view without doing the work directly. onClick records
 * trace entry and builds a join point from the class-level static part. It packs the listener, the
 * view and that join point into an OccupationClickHandler and gives it to
 * EventDispatcher.aroundClick. When that closure runs it calls handleOccupationClick, which
 * invokes onOccupationClick on the dialog's listener.
 */
package com.galvalio.pay.sub.identity.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class IdentifyTipDialogOccupationClickListener implements View.OnClickListener {

    final OccupationDialog dialog;

    IdentifyTipDialogOccupationClickListener(OccupationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point pairs the shared static part with this instance and the clicked view,
            // giving the advice the call's runtime context.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher.getInstance()
                    .aroundClick(new OccupationClickHandler(new Object[] { this, v, clickJoinPoint }).linkClosureAndJoinPoint(
                            69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Checked exceptions escape undeclared through the generic cast in rethrowUnchecked,
            // and the exit trace is not recorded on that path.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void handleOccupationClick(IdentifyTipDialogOccupationClickListener occupationClickListener, View v,
        JoinPoint joinPoint) {
        // The dialog only attaches this listener after a non-null listener is set, so the dialog's
        // listener is non-null on the first click.
        occupationClickListener.dialog.listener.onOccupationClick();
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        // The class initializer fills joinPoint before any instance can receive a click.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("IdentifyTipDialog.java",
                IdentifyTipDialogOccupationClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory
                .makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 58);
    }
}

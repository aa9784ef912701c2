/*
 * Click listener that only dismisses its FinaceDialog, built like ConfirmClickListener. onClick
 * wraps itself, the view and a new AspectJ join point into a DismissClosure, in the order
 * DismissClosure.run reads them. It passes the closure to EventDispatcher.aroundClick between
 * NBSEventTraceEngine enter and exit calls. The closure's run calls handleClick.
 */
package com.galvalio.pay.sub.finance.common.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DismissClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final  FinaceDialog dialog;

    static {
        // Sets joinPoint once at class load, before any onClick passes it to makeJP.
        initJoinPoint();
    }

    DismissClickListener(FinaceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            DismissClosure closure = new DismissClosure(new Object[]{this, view, clickJoinPoint});
            EventDispatcher.getInstance().aroundClick(closure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Throwables, checked ones included, leave onClick unchanged; onClickEventExit is
            // skipped in that case.
            throw sneakyThrow(thrown);
        }
    }

    static final void handleClick(DismissClickListener listener, View view, JoinPoint clickJoinPoint) {
        listener.dialog.dismiss();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("FinaceDialog.java", DismissClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.finance.common.dialog.FinaceDialog$1", "android.view.View", "v", "", "void"), 48);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

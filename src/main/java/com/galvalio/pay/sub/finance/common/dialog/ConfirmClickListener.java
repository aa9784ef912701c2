/*
 * Click listener for FinaceDialog's confirm action. onClick wraps the listener, the view and a new
 * AspectJ join point into a ConfirmClosure, in the order ConfirmClosure.run reads them. It passes
 * the closure to EventDispatcher.aroundClick between NBSEventTraceEngine enter and exit calls. The
 * closure's run calls handleClick, which closes the dialog and then notifies its confirm listener.
 */
package com.galvalio.pay.sub.finance.common.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final  FinaceDialog dialog;

    static {
        // Sets joinPoint once at class load, before any onClick can pass it to makeJP.
        initJoinPoint();
    }

    ConfirmClickListener(FinaceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            ConfirmClosure closure = new ConfirmClosure(new Object[]{this, view, clickJoinPoint});
            EventDispatcher.getInstance().aroundClick(closure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void handleClick(ConfirmClickListener listener, View view, JoinPoint clickJoinPoint) {
        listener.dialog.dismiss();
        // The dialog is dismissed even when no confirm listener is set; when one is set, onConfirm
        // runs after the dismiss.
        if(listener.dialog.confirmListener != null){
            listener.dialog.confirmListener.onConfirm();
        }
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("FinaceDialog.java", ConfirmClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.finance.common.dialog.FinaceDialog$2", "android.view.View", "v", "", "void"), 57);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

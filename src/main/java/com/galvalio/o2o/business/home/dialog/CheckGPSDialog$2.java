/*
 * Click listener for the GPS dialog's continue-use text. It routes the click through the
 * around-advice dispatcher and, through DismissDialogClosure, cancels the dialog without changing
 * any setting.
 */
package com.galvalio.o2o.business.home.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class CheckGPSDialog$2 implements View.OnClickListener {
    final CheckGPSDialog dialog;

    private static JoinPoint.StaticPart staticPart = null;

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("CheckGPSDialog.java",CheckGPSDialog$2.class);staticPart = joinPointFactory.makeSJP("method-execution",joinPointFactory.makeMethodSig(
                 "1", "onClick", "com.galvalio.o2o.business.home.dialog.CheckGPSDialog$2","android.view.View","v","","void"), 61);}static {initJoinPoint();}

    CheckGPSDialog$2(CheckGPSDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Trace entry and exit bracket the dispatch. If aroundClick throws, the exit is
            // skipped and the throwable is rethrown unchanged.
            EventDispatcher.getInstance().aroundClick(new DismissDialogClosure(new Object[]{this, view, Factory.makeJP(staticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked throwables from the around advice without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The view and join point are taken only to match the closure's call and are not used. Only
     * the dialog reference matters.
     */
    static final void dismissDialog(CheckGPSDialog$2 listener,View view, JoinPoint joinPoint) {
        listener.dialog.cancel();
    }
}

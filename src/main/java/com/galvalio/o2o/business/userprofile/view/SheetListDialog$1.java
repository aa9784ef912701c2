/*
 * Cancel-row listener for SheetListDialog. On each click it builds a fresh JoinPoint, puts it into
 * a SheetCancelClosure and passes that to EventDispatcher.aroundClick, between the
 * NBSEventTraceEngine enter and exit calls. dismissDialog, reached through the closure's run,
 * dismisses the owning Dialog, so no item listener is notified. The JoinPoint.StaticPart is built
 * once when the class loads.
 */
package com.galvalio.o2o.business.userprofile.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SheetListDialog$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;

    final SheetListDialog sheetDialog;

    private static void initJoinPoints() {
        Factory factory = new Factory("SheetListDialog.java",
            SheetListDialog$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
            "com.galvalio.o2o.business.userprofile.view.SheetListDialog$1", "android.view.View", "v", "",
            "void"), 47);
    }
    static {
        initJoinPoints();
    }

    SheetListDialog$1(SheetListDialog dialog) {
        this.sheetDialog = dialog;
    }

    static final void dismissDialog(SheetListDialog$1 clickListener, View v, JoinPoint joinPoint) {
        // This calls Dialog.dismiss directly, not SheetListDialog.dismiss, so it skips the
        // isShowing check. The SheetListDialog constructor sets dialog right after attaching this
        // listener, so it is set before any click arrives.
        clickListener.sheetDialog.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new SheetCancelClosure(new Object[] { this, v, clickJoinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The throw is needed because rethrow only has a RuntimeException return type; it
            // throws the original throwable unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the click aspect unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

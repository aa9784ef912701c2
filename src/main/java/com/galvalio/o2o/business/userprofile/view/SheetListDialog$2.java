/*
 * Listener for one row of a SheetListDialog; it holds the dialog, the row's SheetItem and the
 * row's 1-based position. Each click builds a JoinPoint, puts it with this listener and the view
 * into a SheetItemClickClosure, and passes that to EventDispatcher.aroundClick, wrapped by the
 * NBSEventTraceEngine calls. dismissAndNotify, run through the closure, calls the item's listener
 * with the position and then dismisses the dialog.
 */
package com.galvalio.o2o.business.userprofile.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SheetListDialog$2 implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint = null;

    final SheetListDialog sheetDialog;
    final SheetListDialog.SheetItem item;
    /**
     * Position is 1-based: buildItems passes its loop counter i, which starts at 1, so the first
     * row reports 1 and the third reports 3.
     */
    final int position;

    private static void initJoinPoints() {
        Factory factory = new Factory("SheetListDialog.java",
                SheetListDialog$2.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.userprofile.view.SheetListDialog$2", "android.view.View", "v",
                "", "void"), 174);
    }
    static {
        initJoinPoints();
    }

    SheetListDialog$2(SheetListDialog dialog, SheetListDialog.SheetItem item, int position) {
        this.sheetDialog = dialog;
        this.item = item;
        this.position = position;
    }

    static final void dismissAndNotify(SheetListDialog$2 clickListener, View v, JoinPoint joinPoint) {
        // addItem and addItems store whatever listener they get, so null is allowed here; the
        // dialog is still dismissed.
        if (clickListener.item.listener != null) {
            clickListener.item.listener.onClick(clickListener.position);
        }
        // Dismissal comes after the callback, so the item listener runs while the dialog is still
        // showing.
        clickListener.sheetDialog.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new SheetItemClickClosure(new Object[] { this, v, clickJoinPoint })
              .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow never returns; its RuntimeException return type only lets this throw
            // statement compile.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the click aspect unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

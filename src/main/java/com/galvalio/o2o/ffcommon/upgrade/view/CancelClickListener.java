/*
 * Handles clicks on the upgrade dialog's cancel area. onClick does not act directly: it builds an
 * AspectJ join point from a static part prepared once when the class loads, wraps itself, the view
 * and the join point in a CancelClickClosure, and passes that to EventDispatcher.aroundClick. The
 * closure reaches handleCancelClick, which asks the owning dialog to cancel the upgrade.
 */
package com.galvalio.o2o.ffcommon.upgrade.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CancelClickListener implements View.OnClickListener {

    /**
     * The "= null" initializer runs before the static block below because it comes first in the
     * text. Moving the block above this declaration would reset the static part to null after it
     * is built.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * The dialog whose cancelUpgrade a click triggers; fixed at construction.
     */
    final UpgradeFragmentDialog dialog;

    static {
        initStaticParts();
    }

    CancelClickListener(UpgradeFragmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // The enter and exit trace calls bracket the dispatch; if dispatch throws, the exit
            // call is skipped.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order this, view, joinPoint must match the casts in CancelClickClosure.run.
            Object[] args = { this, view, joinPoint };
            dispatcher.aroundClick(new CancelClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Passes any Throwable on unchanged, checked or not, without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Only the dialog is used; the view and join point are passed through but ignored.
     */
    static final void handleCancelClick(CancelClickListener _this, View v, JoinPoint joinPoint) {
        _this.dialog.cancelUpgrade();
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is. The
        // RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }


    private static void initStaticParts() {
        Factory factory = new Factory("UpgradeFragmentDialog.java", CancelClickListener.class);
        // Describes a public void onClick(View) execution, declared with the dialog's nested class
        // name, for the join points built in onClick.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.ffcommon.upgrade.view.UpgradeFragmentDialog$2", "android.view.View", "v", "", "void"), 108);
    }

}

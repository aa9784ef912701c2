/*
 * Click listener that AideDialogView sets on itself, routed like the close button's. Each click
 * gets trace enter and exit calls and a per-click JoinPoint, and is passed to
 * EventDispatcher.aroundClick inside a RootClickClosure. Its click body is empty, so the tap is
 * only consumed.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AideDialogView$4 implements View.OnClickListener {
    final AideDialogView dialogView;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs at class load so ajc$tjp_0 is set before the first onClick uses it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AideDialogView.java", AideDialogView$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.aidedialog.dialog.AideDialogView$4", "android.view.View", "v", "", "void"), 153);
    }

    AideDialogView$4(AideDialogView dialogView) {
        this.dialogView = dialogView;
    }

    /**
     * Empty. setOnClickListener marks the view clickable, and that alone makes it take the taps
     * that land outside its children.
     */
    static final void onClick_aroundBody0(AideDialogView$4 listener, View view, JoinPoint joinPoint) {
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // Array order must stay listener, view, join point, matching the casts in
            // RootClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new RootClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 不包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so checked throwables leave onClick undeclared. The
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

/*
 * Click listener for the dialog's close button. Each click is bracketed by trace enter and exit
 * calls, wrapped in a DismissClickClosure together with a per-click JoinPoint, and handed to
 * EventDispatcher.aroundClick. The closure's run leads to onClick_aroundBody0, which dismisses the
 * dialog view.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AideDialogView$2 implements View.OnClickListener {
    final AideDialogView dialogView;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // The static part must exist before any click builds a JoinPoint from it, so it is created
        // when the class loads.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AideDialogView.java", AideDialogView$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.aidedialog.dialog.AideDialogView$2", "android.view.View", "v", "", "void"), 128);
    }

    AideDialogView$2(AideDialogView dialogView) {
        this.dialogView = dialogView;
    }

    /**
     * The click's actual effect. It is reached through DismissClickClosure.run rather than being
     * called directly from onClick.
     */
    static final void onClick_aroundBody0(AideDialogView$2 listener, View view, JoinPoint joinPoint) {
        AideDialogView$2 clickListener = listener;
        clickListener.dialogView.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The array order (listener, view, join point) must match the indexes and casts in
            // DismissClickClosure.run, or the cast there throws ClassCastException.
            EventDispatcher.getInstance().aroundClick(new DismissClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Throwables of any kind pass through unchanged, with no wrapper.
            throw rethrow(thrown);
        }
    }

    // 不包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable is thrown as is without being declared.
        // The RuntimeException return type lets callers write throw rethrow(...) so the catch
        // branch ends.
        throw (T) thrown;
    }
}

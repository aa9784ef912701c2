/*
 * Handles the cancel tap on the share sheet. The tap is traced, paired with a join point and
 * passed to the event dispatcher's aroundClick. onClick_aroundBody0 only dismisses the sheet and
 * shares nothing.
 */
package com.galvalio.o2o.business.laboratory.starface.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShareBottomSheetDialogFragment$4 implements View.OnClickListener {
    /**
     * Set by ajc$preClinit from the static initializer, before any click can be delivered.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ShareBottomSheetDialogFragment fragment;

    ShareBottomSheetDialogFragment$4(ShareBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinPoint;
            dispatcher.aroundClick(new ShareDialogClick4Closure(args).linkClosureAndJoinPoint(69648));
            // Skipped if aroundClick throws; that throwable is rethrown unchanged instead.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(ShareBottomSheetDialogFragment$4 listener, View view, JoinPoint joinPoint) {
        listener.fragment.dismiss();
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ShareBottomSheetDialogFragment.java", ShareBottomSheetDialogFragment$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.starface.fragment.ShareBottomSheetDialogFragment$4", "android.view.View", "v", "", "void"), 64);
    }

    /**
     * Rethrows the Throwable without wrapping it or declaring it as checked. The return type only
     * allows the form throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

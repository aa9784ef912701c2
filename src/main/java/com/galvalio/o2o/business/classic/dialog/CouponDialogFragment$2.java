/*
 * Click listener for the coupon dialog's close image. onClick wraps the click in
 * NBSEventTraceEngine enter and exit calls and makes a join point from the static part created at
 * class load. It stores itself, the view and the join point in a CloseOnClickClosure and hands the
 * linked ProceedingJoinPoint to EventDispatcher.aroundClick. When the closure runs,
 * handleCloseClick only dismisses the owning fragment.
 */
package com.galvalio.o2o.business.classic.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CouponDialogFragment$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final CouponDialogFragment fragment;

    CouponDialogFragment$2(CouponDialogFragment fragment) {
        this.fragment = fragment;
    }

    static final void handleCloseClick(CouponDialogFragment$2 listener, View view, JoinPoint joinPoint) {
        listener.fragment.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // Keep the array order of listener, view and join point in step with the indexes
            // CloseOnClickClosure.run casts from.
            ProceedingJoinPoint proceedingJoinPoint = (new CloseOnClickClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            dispatcher.aroundClick(proceedingJoinPoint);
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Through sneakyThrow, any Throwable from the dispatcher or the closure leaves onClick
            // unchanged, even a checked one.
            throw sneakyThrow(throwable);
        }
    }

    static {
        Factory factory = new Factory("CouponDialogFragment.java", CouponDialogFragment$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.dialog.CouponDialogFragment$2", "android.view.View", "v", "", "void"), 47);
    }

    // Rethrows any throwable from the advice unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

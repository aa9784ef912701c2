/*
 * Click listener for the coupon dialog's "more" button. onClick brackets the click with
 * NBSEventTraceEngine enter and exit calls and builds a join point from the static part set up at
 * class load. It packs itself, the view and that join point into a DismissOnClickClosure and
 * passes the linked ProceedingJoinPoint to EventDispatcher.aroundClick. The closure's run leads to
 * handleMoreClick, which dismisses the owning fragment and then starts the coupon service API with
 * the clicked view's context.
 */
package com.galvalio.o2o.business.classic.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CouponDialogFragment$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final CouponDialogFragment fragment;

    CouponDialogFragment$1(CouponDialogFragment fragment) {
        this.fragment = fragment;
    }

    static final void handleMoreClick(CouponDialogFragment$1 listener, View view, JoinPoint joinPoint) {
        listener.fragment.dismiss();
        CouponService.getInstance().getApi().start(view.getContext());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The array order of listener, view and join point must match the indexes
            // DismissOnClickClosure.run casts from.
            ProceedingJoinPoint proceedingJoinPoint = (new DismissOnClickClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            dispatcher.aroundClick(proceedingJoinPoint);
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        // Runs once at class load, so every click reuses the same static part.
        Factory factory = new Factory("CouponDialogFragment.java", CouponDialogFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.dialog.CouponDialogFragment$1", "android.view.View", "v", "", "void"), 39);
    }

    // Rethrows any throwable from the advice unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles a tap on the voucher list's back icon: if the host activity implemented PayViewCallback,
 * it is told to confirm. The tap is bracketed by NBSEventTraceEngine enter and exit calls. Its
 * join point reuses one static part made when the class loads.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.paytype;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back-icon listener. The click goes through EventDispatcher.aroundClick wrapped in a
 * VoucherListClickClosure, which ends in onClickAdvice below.
 */
@NBSInstrumented
class VoucherListFragment$1 implements View.OnClickListener {
    /**
     * Set once by the static initializer and shared by all instances; Factory.makeJP reads it on
     * every click.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final VoucherListFragment fragment;

    private static void initStaticParts() {
        Factory factory = new Factory("VoucherListFragment.java", VoucherListFragment$1.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.paytype.VoucherListFragment$1",
                "android.view.View", "view", "", "void"), 198);
    }

    static {
        initStaticParts();
    }

    VoucherListFragment$1(VoucherListFragment voucherListFragment) {
        this.fragment = voucherListFragment;
    }

    /**
     * Reached only when the closure runs; a null listener, meaning the host is not a
     * PayViewCallback, makes the tap a no-op.
     */
    static final void onClickAdvice(VoucherListFragment$1 listener, View view, JoinPoint joinPoint) {
        if (listener.fragment.listener != null) {
            listener.fragment.listener.onConfirm();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new VoucherListClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Skipped when aroundClick throws; the catch then rethrows the original throwable
            // unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出任意异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so a checked throwable leaves here without onClick having to
        // declare it.
        throw (T) thrown;
    }
}

package com.dalvonor.kuaiqian.module.pay.paymodule.paytype;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back-icon listener of the installment list. The click goes through EventDispatcher.aroundClick
 * wrapped in an InstallmentSelectClickClosure, which ends in onClickAdvice.
 */
@NBSInstrumented
class InstallmentSelectFragment$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final InstallmentSelectFragment fragment;

    private static void initStaticParts() {
        Factory factory = new Factory("InstallmentSelectFragment.java", InstallmentSelectFragment$1.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.paytype.InstallmentSelectFragment$1",
                "android.view.View", "view", "", "void"), 0);
    }

    static {
        initStaticParts();
    }

    InstallmentSelectFragment$1(InstallmentSelectFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Goes back to the previous screen without changing the installment.
     */
    static final void onClickAdvice(InstallmentSelectFragment$1 listener, View view, JoinPoint joinPoint) {
        if (listener.fragment.listener != null) {
            listener.fragment.listener.onConfirm();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The closure reads its state back in this order: listener, view, join point.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new InstallmentSelectClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

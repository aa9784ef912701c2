package com.dalvonor.kuaiqian.module.pay.paymodule.paytype;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back-icon listener of the pay type list. The click goes through EventDispatcher.aroundClick
 * wrapped in a PaymentTypeSelectClickClosure, which ends in onClickAdvice.
 */
@NBSInstrumented
class PaymentTypeSelectFragment$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final PaymentTypeSelectFragment fragment;

    private static void initStaticParts() {
        Factory factory = new Factory("PaymentTypeSelectFragment.java", PaymentTypeSelectFragment$1.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.paytype.PaymentTypeSelectFragment$1",
                "android.view.View", "view", "", "void"), 0);
    }

    static {
        initStaticParts();
    }

    PaymentTypeSelectFragment$1(PaymentTypeSelectFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Goes back to the previous screen without changing the pay type.
     */
    static final void onClickAdvice(PaymentTypeSelectFragment$1 listener, View view, JoinPoint joinPoint) {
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
            EventDispatcher.getInstance().aroundClick(new PaymentTypeSelectClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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

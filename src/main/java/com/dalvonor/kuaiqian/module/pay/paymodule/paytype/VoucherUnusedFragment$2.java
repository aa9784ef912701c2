/*
 * Handles a tap on the no-voucher screen's back icon by asking the host's PayViewCallback to
 * confirm, if the host is one. The tap is routed through EventDispatcher.aroundClick with a
 * VoucherUnusedClickClosure, bracketed by NBSEventTraceEngine enter and exit calls. Any throwable
 * is rethrown unchanged.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.paytype;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class VoucherUnusedFragment$2 implements View.OnClickListener {
    /**
     * Set once when the class loads and shared by every instance.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final VoucherUnusedFragment fragment;

    private static void initStaticParts() {
        Factory factory = new Factory("VoucherUnusedFragment.java", VoucherUnusedFragment$2.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.paytype.VoucherUnusedFragment$2",
                "android.view.View", "view", "", "void"), 106);
    }

    static {
        initStaticParts();
    }

    VoucherUnusedFragment$2(VoucherUnusedFragment voucherUnusedFragment) {
        this.fragment = voucherUnusedFragment;
    }

    /**
     * Called only from the closure's run; a null listener makes it a no-op.
     */
    static final void onClickAdvice(VoucherUnusedFragment$2 listener, View view, JoinPoint joinPoint) {
        if (listener.fragment.listener != null) {
            listener.fragment.listener.onConfirm();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new VoucherUnusedClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Not reached when aroundClick throws.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出任意异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked throwables escape onClick undeclared.
        throw (T) thrown;
    }
}

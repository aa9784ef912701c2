/*
 * Listens for clicks on the result screen's finish button. It carries the success flag that
 * showResult had when it created the listener. onClick wraps the listener, the view and an AspectJ
 * join point in a FinishClickClosure for EventDispatcher's aroundClick, so handleFinishClick runs
 * only when that closure's run is invoked. The join point's static part is prepared once in the
 * static initializer, ahead of any click.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.passwordverify;

import android.view.View;

import com.dalvonor.kuaiqian.module.pay.utils.PayUtil;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PayPswFragment$7 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final PayPswFragment fragment;
    /**
     * Fixed at construction; showResult(false, true, ...) creates the listener with true, and
     * showResult(false, false, ...) creates it with false.
     */
    final boolean success;

    static {
        PayPswFragment$7.initStaticParts();
    }

    PayPswFragment$7(PayPswFragment fragment, boolean success) {
        this.fragment = fragment;
        this.success = success;
    }

    /**
     * Passes the stored flag to payCallback.setEnabled when a host callback is attached. A failed
     * result therefore disables rather than enables. The completion event is logged only for
     * success.
     */
    static final void handleFinishClick(PayPswFragment$7 listener, View v, JoinPoint joinPoint) {
        if (listener.fragment.payCallback != null) {
            listener.fragment.payCallback.setEnabled(listener.success);
        }
        if (listener.success) {
            PayUtil.onEvent("FFTinapp_zhifujieguo_cg_wancheng");
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PayPswFragment.java", PayPswFragment$7.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.passwordverify.PayPswFragment$7", "android.view.View", "v", "", "void"), 403);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new FinishClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrown without wrapping; onClickEventExit is then skipped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the caught throwable itself is thrown.
        throw (T) thrown;
    }
}

/*
 * Listens for clicks on the fragment's back icon, but onClick does not do the work itself. It
 * wraps the listener, the view and an AspectJ join point in a BackClickClosure and passes that to
 * the EventDispatcher singleton's aroundClick. The real handling in handleBackClick runs only when
 * that closure's run is invoked. The static initializer builds the join point's static part once
 * per class load, so it exists before any click reaches makeJP. NBSEventTraceEngine enter and exit
 * calls bracket the dispatch.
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
class PayPswFragment$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final PayPswFragment fragment;

    static {
        PayPswFragment$4.initStaticParts();
    }

    PayPswFragment$4(PayPswFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hides the keyboard first. It then confirms through the host only when a PayViewCallback is
     * attached and the fragment is ready, a flag that showResult clears. The analytics event is
     * logged on every click.
     */
    static final void handleBackClick(PayPswFragment$4 listener, View v, JoinPoint joinPoint) {
        listener.fragment.hideKeyboard();
        if (listener.fragment.payCallback != null && listener.fragment.ready) {
            listener.fragment.payCallback.onConfirm();
        }
        PayUtil.onEvent("FFTinapp_zhifu_fanhui");
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PayPswFragment.java", PayPswFragment$4.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.passwordverify.PayPswFragment$4", "android.view.View", "view", "", "void"), 318);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The listener is both the executing object and the target here, and the clicked view
            // is the single argument.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new BackClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, including a checked one raised through aroundClick, leaves onClick
            // unchanged and unwrapped. In that case onClickEventExit is not reached.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs here. The declared
        // RuntimeException return only lets callers write throw.
        throw (T) thrown;
    }
}

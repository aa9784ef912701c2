/*
 * Handles taps on the withdraw page's next button: when the fragment's input checks pass, it asks
 * for the pay password. onClick traces enter and exit around an EventDispatcher.aroundClick call.
 * The invoker for that call carries this listener, the view and a join point made from
 * methodStaticPart, which is set once in the static block.
 */
package com.galvalio.pay.sub.pocketmoney.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PocketWithdrawNextClickListener implements View.OnClickListener {
    final PocketWithdrawVerifyFragment fragment;
    PocketWithdrawNextClickListener(PocketWithdrawVerifyFragment pParent) {
        fragment = pParent;
    }

    static final void handleClick(PocketWithdrawNextClickListener listener, View v, JoinPoint joinPoint) {
        // validateInput returns true when something is missing and has already shown a toast for
        // it. Only a false result moves on to the password screen.
        if (!listener.fragment.validateInput()) {
            listener.fragment.requestPayPassword();
        }
    }

    private static JoinPoint.StaticPart methodStaticPart = null;
    static {
        initPointcuts();
    }
    /**
     * Runs once from the static block, before any onClick can read methodStaticPart.
     */
    private static void initPointcuts() {
        Factory fact = new Factory("PocketWithdrawVerifyFragment.java", PocketWithdrawNextClickListener.class);
        methodStaticPart = fact.makeSJP("method-execution",
                fact.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.pocketmoney.fragment.PocketWithdrawVerifyFragment$3", "android.view.View", "v", "", "void"), 120);
    }

    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new PocketWithdrawVerifySecondClickInvoker(new Object[]{this, v, Factory.makeJP(methodStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Rethrows whatever the dispatch throws as is, so checked exceptions escape onClick
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

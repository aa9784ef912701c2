/*
 * Closes the recharge-failed screen when its finish button is tapped. onClick traces the tap and
 * passes EventDispatcher.aroundClick an invoker holding this listener, the view and a join point
 * made from methodStaticPart. The static block fills methodStaticPart once.
 */
package com.galvalio.pay.sub.pocketmoney.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RechargeFinishClickListener implements View.OnClickListener {
    final RechargeFailedFragment fragment;
    RechargeFinishClickListener(RechargeFailedFragment pParent) {
        fragment = pParent;
    }

    static final void handleClick(RechargeFinishClickListener listener, View v, JoinPoint joinPoint) {
        // Finishes only while the fragment is attached and has an activity; a tap after detach
        // does nothing.
        if (listener.fragment.getActivity() != null && listener.fragment.isAdded()) {
            listener.fragment.getActivity().finish();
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
        Factory fact = new Factory("RechargeFailedFragment.java", RechargeFinishClickListener.class);
        methodStaticPart = fact.makeSJP("method-execution",
                fact.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.pocketmoney.fragment.RechargeFailedFragment$1", "android.view.View", "v", "", "void"), 42);
    }

    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new RechargeFailedClickInvoker(new Object[]{this, v, Factory.makeJP(methodStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable from the dispatch, checked or not, leaves onClick unchanged rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

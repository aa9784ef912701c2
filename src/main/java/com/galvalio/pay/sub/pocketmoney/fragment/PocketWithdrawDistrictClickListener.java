/*
 * Opens the district picker of its PocketWithdrawVerifyFragment when the district row is tapped.
 * onClick does not call handleClick itself: it brackets the tap with trace enter and exit calls.
 * Between them it hands EventDispatcher.aroundClick an invoker holding this listener, the view and
 * a join point built from methodStaticPart, which the static block fills once at class load.
 */
package com.galvalio.pay.sub.pocketmoney.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PocketWithdrawDistrictClickListener implements View.OnClickListener {
    final PocketWithdrawVerifyFragment fragment;
    PocketWithdrawDistrictClickListener(PocketWithdrawVerifyFragment pParent) {
        fragment = pParent;
    }

    static final void handleClick(PocketWithdrawDistrictClickListener listener, View v, JoinPoint joinPoint) {
        // pickerView is package-visible so this listener can reach it; initViews creates it before
        // attaching this listener.
        listener.fragment.pickerView.show();
    }

    private static JoinPoint.StaticPart methodStaticPart = null;
    static {
        initPointcuts();
    }
    private static void initPointcuts() {
        Factory fact = new Factory("PocketWithdrawVerifyFragment.java", PocketWithdrawDistrictClickListener.class);
        methodStaticPart = fact.makeSJP("method-execution",
                fact.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.pocketmoney.fragment.PocketWithdrawVerifyFragment$1", "android.view.View", "v", "", "void"), 97);
    }

    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new PocketWithdrawVerifyClickInvoker(new Object[]{this, v, Factory.makeJP(methodStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable from the dispatch, checked ones included, is rethrown unchanged
            // without needing a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Click listener for the complete text in the title bar of BoxPrepaymentSuccessFragment. onClick
 * wraps a NetworkBench trace around EventDispatcher.aroundClick and hands it an advice holding
 * this listener, the view and a join point built from a static part set in the class initializer.
 * finishOnCheckOrder takes those same values. It posts a successful BusCardResult only when the
 * fragment has arguments, then finishes the activity without launching any route.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.event.BusCardResult;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxPrepaymentSuccessFragment$2 implements View.OnClickListener {
    final BoxPrepaymentSuccessFragment fragment;

    BoxPrepaymentSuccessFragment$2(BoxPrepaymentSuccessFragment fragment) {
        this.fragment = fragment;
    }

    static final void finishOnCheckOrder(BoxPrepaymentSuccessFragment$2 listener, View view, JoinPoint joinPoint) {
        // Same guard as the fragment's onBackPressed, so completing and backing out post the
        // result under the same condition; a fragment created without arguments finishes without
        // posting.
        if(listener.fragment.getArguments() != null) {
            ServiceProvider.getRxBus().getBus().post(new BusCardResult(true, null));

        }

        listener.fragment.tryFinishActivity();
    }

    static {
        // Sets joinPointStaticPart before any instance can be clicked.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BoxPrepaymentSuccessFragment.java", BoxPrepaymentSuccessFragment$2.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxPrepaymentSuccessFragment$2", "android.view.View", "view", "", "void"), 89);
    }

    private static JoinPoint.StaticPart joinPointStaticPart;

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // A fresh join point for each click; the static part is shared by every instance.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new BoxPrepaymentSuccess2ClickAdvice(new Object[] {this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows checked and unchecked throwables alike, without wrapping.
            throw rethrow(throwable);
        }
    }

    // Rethrows the throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

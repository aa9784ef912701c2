/*
 * Click listener for the Complete button in the repayment success screen's title bar; a click
 * finishes the activity that hosts the fragment. onClick reports the click to the trace engine and
 * then hands this listener, the view and a join point to the event dispatcher, wrapped in
 * KuaiyihuaRepaymentResultSuccessClickAdvice. handleClickEvent holds the finish step and takes
 * those same three values.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class KuaiyihuaRepaymentResultSuccessFragment$1 implements View.OnClickListener {
    /**
     * Declared null and filled by initJoinPoints from the static initializer below, which runs
     * after this field's initializer and before any click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final KuaiyihuaRepaymentResultSuccessFragment fragment;

    KuaiyihuaRepaymentResultSuccessFragment$1(KuaiyihuaRepaymentResultSuccessFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * getActivity() returns null once the fragment is detached, so finishing needs the fragment to
     * still be attached.
     */
    static final void handleClickEvent(KuaiyihuaRepaymentResultSuccessFragment$1 listener, View v, JoinPoint joinPoint) {
        listener.fragment.getActivity().finish();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] objArr = new Object[]{this, view, makeJP};
            eventDispatcher.aroundClick(new KuaiyihuaRepaymentResultSuccessClickAdvice(objArr).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable is rethrown unchanged without a throws clause; onClickEventExit is
            // then skipped.
            throw sneakyThrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("KuaiyihuaRepaymentResultSuccessFragment.java",
                KuaiyihuaRepaymentResultSuccessFragment$1.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyihuaRepaymentResultSuccessFragment$1",
                "android.view.View", "v", "", "void"), 73);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

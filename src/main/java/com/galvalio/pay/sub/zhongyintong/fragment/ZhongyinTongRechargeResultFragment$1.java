/*
 * Click listener for the confirm button of the recharge-result screen; it keeps a reference to its
 * fragment. onClick reports the click to NBSEventTraceEngine, builds a JoinPoint from the static
 * part made at class load, and passes the listener, the view and the join point to
 * EventDispatcher.aroundClick. onClickBody carries the action itself, which finishes the host
 * activity.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ZhongyinTongRechargeResultFragment$1 implements View.OnClickListener {
    /**
     * Built once in the static initializer, before any click can use it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    final ZhongyinTongRechargeResultFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZhongyinTongRechargeResultFragment.java",
                ZhongyinTongRechargeResultFragment$1.class);
        onClickJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongRechargeResultFragment$1",
                                "android.view.View", "view", "",
                                "void"),
                        52);
    }

    ZhongyinTongRechargeResultFragment$1(ZhongyinTongRechargeResultFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(ZhongyinTongRechargeResultFragment$1 listener, View arg0, JoinPoint joinPoint) {
        // Needs the fragment to still be attached, since getActivity returns null after
        // detachment.
        listener.fragment.getActivity().finish();
    }

    @Override
    public void onClick(View v1) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v1, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this,
                    this, v1);

            EventDispatcher.getInstance().aroundClick(
                    new ZhongyinTongRechargeResultClickClosure(new Object[] { this, v1, joinPoint }).linkClosureAndJoinPoint(69648));

            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the Throwable unchanged, so checked exceptions pass out of onClick undeclared; the
     * RuntimeException return type only exists so callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

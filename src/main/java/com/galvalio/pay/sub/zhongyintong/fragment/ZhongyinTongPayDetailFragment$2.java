/*
 * Handles a tap on the payment-method row by opening the change-card page. The click is traced and
 * wrapped, with a join point, in a ZhongyinTongPayDetailClickAdvice passed to
 * EventDispatcher.aroundClick. triggerChangeCard calls the fragment's package-private
 * openChangeCardPage.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ZhongyinTongPayDetailFragment$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ZhongyinTongPayDetailFragment fragment;
    static final void triggerChangeCard(ZhongyinTongPayDetailFragment$2 listener,View view, JoinPoint joinPoint) {
        // The chosen card comes back through the fragment's onActivityResult under request code
        // 1022.
        listener.fragment.openChangeCardPage();
    }
    
    ZhongyinTongPayDetailFragment$2(ZhongyinTongPayDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher instance =  EventDispatcher.getInstance();
            Object[] objArr = new Object[]{this, view, joinPoint};
            instance.aroundClick(new ZhongyinTongPayDetailClickAdvice(objArr).linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZhongyinTongPayDetailFragment.java", ZhongyinTongPayDetailFragment$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongPayDetailFragment$2", "android.view.View", "view", "", "void"), 81);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

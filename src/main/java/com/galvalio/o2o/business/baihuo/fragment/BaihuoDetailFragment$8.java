/*
 * Routes taps on the detail fragment's scroll-to-top button through an AspectJ around-advice
 * chain. onClick builds a JoinPoint from the static part prepared once at class load. It packs the
 * listener, view and join point into a ClickAdviceClosure and hands that closure to
 * EventDispatcher.aroundClick. When the closure runs, it calls onClickAdvice, which scrolls the
 * fragment's list back to the top.
 */
package com.galvalio.o2o.business.baihuo.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BaihuoDetailFragment$8 implements View.OnClickListener {
    /**
     * Set once by initStaticParts from the static block, and shared by every JoinPoint built in
     * onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BaihuoDetailFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BaihuoDetailFragment.java", BaihuoDetailFragment$8.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.baihuo.fragment.BaihuoDetailFragment$6",
                "android.view.View", "v", "", "void"), 255);
    }

    BaihuoDetailFragment$8(BaihuoDetailFragment fragment) {
        this.fragment = fragment;
    }

    // 点击后列表回到顶部
    static final void onClickAdvice(BaihuoDetailFragment$8 listener, View v, JoinPoint joinPoint) {
        listener.fragment.scrollToTop();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            // The scroll happens when the dispatcher runs this closure. The closure casts args
            // back in this exact order (listener, view, join point), so reordering the array
            // breaks it.
            dispatcher.aroundClick(new ClickAdviceClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Lets any throwable, checked or not, leave onClick unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked and erased at run time, so the original throwable is thrown as is
     * while callers see only a RuntimeException return type.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

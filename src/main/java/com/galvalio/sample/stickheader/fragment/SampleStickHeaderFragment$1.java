/*
 * Handles clicks on the fragment's load-more button by routing them through an around-advice chain
 * instead of calling the fragment directly. onClick brackets the work with the trace engine's
 * enter and exit hooks. It builds a join point from the static part prepared in the static
 * initializer. It then passes a StickHeaderClickClosure holding the listener, view and join point
 * to EventDispatcher.aroundClick. When that closure runs it calls onClickAdvice, which appends
 * rows through the fragment's loadMoreData.
 */
package com.galvalio.sample.stickheader.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the load more
 */
@NBSInstrumented
class SampleStickHeaderFragment$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final SampleStickHeaderFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SampleStickHeaderFragment.java", SampleStickHeaderFragment$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.sample.stickheader.fragment.SampleStickHeaderFragment$1", "android.view.View", "v", "", "void"), 62);
    }

    SampleStickHeaderFragment$1(SampleStickHeaderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Body of the click: ignores the view and the join point and only asks the owning fragment to
     * append more items.
     */
    static final void onClickAdvice(SampleStickHeaderFragment$1 listener, View v, JoinPoint thisJoinPoint) {
        listener.fragment.loadMoreData();
    }


    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint closureJoinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick( new StickHeaderClickClosure(new Object[]{this, view, closureJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

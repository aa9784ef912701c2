/*
 * Click listener for the fragment's action button. Each click reports enter and exit to
 * NBSEventTraceEngine, builds an AspectJ join point for onClick, and hands
 * EventDispatcher.aroundClick a closure holding this listener, the view and that join point.
 * onPublishClick takes the same three values and calls the fragment's abstract publish.
 */
package com.galvalio.o2o.business.home2.fragment.base;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BasePublishFragment$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BasePublishFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BasePublishFragment.java", BasePublishFragment$4.class);
        // Built once in the static initializer, so every click reuses one static part describing
        // onClick(View) returning void, and only the per-call join point is new.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.base.BasePublishFragment$4",
                        "android.view.View", "v", "", "void"), 139);
    }

    BasePublishFragment$4(BasePublishFragment fragment) {
        this.fragment = fragment;
    }

    static final void onPublishClick(BasePublishFragment$4 listener, View v, JoinPoint joinPoint) {
        listener.fragment.publish();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher.getInstance().aroundClick(new PublishButtonClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // If aroundClick throws, onClickEventExit is skipped and the throwable, checked or
            // not, propagates unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

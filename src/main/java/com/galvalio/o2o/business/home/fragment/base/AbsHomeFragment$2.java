/*
 * Handles clicks on the back-to-top button of an AbsHomeFragment. onClick brackets the work with
 * NBSEventTraceEngine enter and exit calls, builds a JoinPoint from the static part prepared once
 * in the static initializer, and packs this listener, the View and that JoinPoint into a state
 * array. A BackToTopClickClosure holding that array is then passed to EventDispatcher.onClick. The
 * listener keeps a reference to its fragment so the static advice method can reach it.
 */
package com.galvalio.o2o.business.home.fragment.base;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AbsHomeFragment$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AbsHomeFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AbsHomeFragment.java", AbsHomeFragment$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.base.AbsHomeFragment$10", "android.view.View", "v", "", "void"), 663);
    }

    AbsHomeFragment$2(AbsHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Scrolls the owning fragment's list to the top; the View and JoinPoint parameters match the
     * closure's state layout.
     */
    static final void scrollToTopAdvice(AbsHomeFragment$2 listener, View v, JoinPoint thisJoinPoint) {
        listener.fragment.scrollToTop();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            // the click body runs through the closure, which calls scrollToTopAdvice
            dispatcher.onClick(new BackToTopClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Throws the caught throwable unchanged, checked or not; the cast to T is erased, so the
     * RuntimeException return type only lets onClick write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

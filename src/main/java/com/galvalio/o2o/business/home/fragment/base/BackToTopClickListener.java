/*
 * Click listener for the back-to-top button that NormalListFragment.setupFab installs. A click is
 * traced, wrapped with a join point in a NormalListBackToTopAdviceClosure and handed to
 * EventDispatcher.aroundClick. That closure then calls handleClick, which scrolls the owning
 * fragment's list to the top.
 */
package com.galvalio.o2o.business.home.fragment.base;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
/* package */ class BackToTopClickListener implements View.OnClickListener {
    
    /**
     * Owning list fragment, set once in the constructor, whose scrollToTop runs on each dispatched
     * click.
     */
    final NormalListFragment fragment;

    /* package */ BackToTopClickListener(NormalListFragment fragment) {
        this.fragment = fragment;
    }

    // the click is passed through the event aspect, which then scrolls the list to the top
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Builds a per-click join point from the shared static part, with this listener as
            // both this and target and the view as the single argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Slot order must match the casts in NormalListBackToTopAdviceClosure.run: listener,
            // view, then join point.
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new NormalListBackToTopAdviceClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so any Throwable is rethrown unchanged
            // through an unchecked generic cast.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Entry point reached from the closure; only the listener's fragment is used, and the view and
     * join point are ignored.
     */
    static final void handleClick(BackToTopClickListener listener,View v,JoinPoint joinPoint) {
        listener.fragment.scrollToTop();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static initializers run in textual order, so this null assignment runs before the static
     * block below fills the field; placing the block above it would leave the field null.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void createJoinPoint() {
        Factory factory = new Factory("NormalListFragment.java", BackToTopClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.base.NormalListFragment$8", "android.view.View", "v", "", "void"), 500);
    }

    static {
        createJoinPoint();
    }
}

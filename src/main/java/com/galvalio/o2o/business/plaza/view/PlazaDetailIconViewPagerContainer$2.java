/*
 * Handles a click on the icon strip's left arrow. It steps the strip back one item from the first
 * visible one, fades the left arrow out when that new start is 0 or less, and always fades the
 * right arrow in. onClick never calls onClickBody itself. It records the click with the trace
 * engine, builds a join point from the class-wide static part, and hands the listener, view and
 * join point to a closure given to EventDispatcher.aroundClick. That closure's call reaches
 * onClickBody through handleLeftClick.
 */
package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Left arrow click: scrolls the icon list one item back.
 */
@NBSInstrumented
class PlazaDetailIconViewPagerContainer$2 implements View.OnClickListener {
    /**
     * Built once by the static initializer before any instance exists; onClick depends on it being
     * set.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The click body reads this container's package-private layout manager, arrows and recycler
     * view.
     */
    final PlazaDetailIconViewPagerContainer container;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PlazaDetailIconViewPagerContainer.java",
                PlazaDetailIconViewPagerContainer$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.view.PlazaDetailIconViewPagerContainer$2",
                "android.view.View", "view", "", "void"), 150);
    }

    PlazaDetailIconViewPagerContainer$2(PlazaDetailIconViewPagerContainer container) {
        this.container = container;
    }

    // click handling, run by the event aspect around onClick
    static final void onClickBody(PlazaDetailIconViewPagerContainer$2 clickListener, View view, JoinPoint joinPoint) {
        // Example: first visible 3 gives 2, so the left arrow stays. First visible 1 gives 0, so
        // the left arrow fades out because nothing lies before the new start.
        int prePosition = clickListener.container.layoutManager.findFirstVisibleItemPosition() - 1;
        if (prePosition > 0) {
            clickListener.container.setShowAnimation(clickListener.container.leftArrow);
        } else {
            clickListener.container.setHideAnimation(clickListener.container.leftArrow);
        }
        clickListener.container.setShowAnimation(clickListener.container.rightArrow);
        clickListener.container.recyclerView.scrollToPosition(prePosition);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new PlazaDetailIconViewPagerContainer2ClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any throwable unchanged, checked ones included, without wrapping; the unchecked
     * cast to T lets it pass onClick's lack of a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Same click body under the name its around-closure calls.
    static final void handleLeftClick(PlazaDetailIconViewPagerContainer$2 listener, View v, JoinPoint joinPoint) {
        onClickBody(listener, v, joinPoint);
    }
}

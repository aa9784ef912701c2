/*
 * Handles a click on the icon strip's right arrow. It steps the strip forward one item past the
 * last visible one, always fades the left arrow in, and fades the right arrow out once the new end
 * reaches the last column. As with the left arrow, onClick only traces the click and hands the
 * listener, view and join point to a closure for EventDispatcher.aroundClick. That closure reaches
 * onClickBody through handleRightClick, and any throwable is rethrown unchanged.
 */
package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Right arrow click: scrolls the icon list one item forward.
 */
@NBSInstrumented
class PlazaDetailIconViewPagerContainer$3 implements View.OnClickListener {
    /**
     * Set once by the static initializer, before onClick can run.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PlazaDetailIconViewPagerContainer container;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PlazaDetailIconViewPagerContainer.java",
                PlazaDetailIconViewPagerContainer$3.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.view.PlazaDetailIconViewPagerContainer$3",
                "android.view.View", "view", "", "void"), 164);
    }

    PlazaDetailIconViewPagerContainer$3(PlazaDetailIconViewPagerContainer container) {
        this.container = container;
    }

    // click handling, run by the event aspect around onClick
    static final void onClickBody(PlazaDetailIconViewPagerContainer$3 clickListener, View view, JoinPoint joinPoint) {
        // pageCount is the container's column count, so the last column is pageCount - 1. Example
        // with pageCount 8: last visible 5 gives 6, which is below 7, so the right arrow stays.
        // Last visible 6 gives 7, so it fades out.
        int nextPosition = clickListener.container.layoutManager.findLastVisibleItemPosition() + 1;
        clickListener.container.setShowAnimation(clickListener.container.leftArrow);
        if (nextPosition >= clickListener.container.pageCount - 1) {
            clickListener.container.setHideAnimation(clickListener.container.rightArrow);
        } else {
            clickListener.container.setShowAnimation(clickListener.container.rightArrow);
        }
        clickListener.container.recyclerView.scrollToPosition(nextPosition);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new PlazaDetailIconViewPagerContainer3ClickClosure(args).linkClosureAndJoinPoint(69648));
            // Exit tracing runs only when the dispatch returns normally; a throw goes straight to
            // the catch block.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Same click body under the name its around-closure calls.
    static final void handleRightClick(PlazaDetailIconViewPagerContainer$3 listener, View v, JoinPoint joinPoint) {
        onClickBody(listener, v, joinPoint);
    }
}

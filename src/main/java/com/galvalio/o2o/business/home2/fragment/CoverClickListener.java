/*
 * Handles taps on the blog page's cover image. The action opens BlogFragment's picture-source
 * dialog and records a cover click for statistics. onClick wraps the dispatch in trace enter and
 * exit calls, builds a join point from a static part prepared once in the class initializer, and
 * passes the listener, view and join point to EventDispatcher.aroundClick inside a
 * BlogFragment20Advice. onCoverClick holds the action itself.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CoverClickListener implements View.OnClickListener {
    final BlogFragment fragment;

    CoverClickListener(BlogFragment fragment) {
        this.fragment = fragment;
    }

    static final void onCoverClick(CoverClickListener listener, View view, JoinPoint joinPoint) {
        // The dialog is opened before the click is tracked, so an exception while building it
        // skips the statistic.
        listener.fragment.showPhotoDialog();
        HomeStatTracker.clickMyFeedCover();
    }
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    private static void initJoinPoint(){
        Factory factory = new Factory("BlogFragment.java",CoverClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.BlogFragment$8", "android.view.View", "v", "", "void"), 344);
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view,this);
            // A new join point pairs the shared static part with this listener and the tapped view
            // on each click.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new BlogFragment20Advice(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any throwable from the dispatch is rethrown unchanged, and the exit trace call is
            // skipped in that case.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles clicks for Home2CommentListActivity by passing each one through a shared around-click
 * dispatcher rather than acting directly. onClick records trace entry, builds an AspectJ join
 * point from a static part prepared once at class load, wraps the listener, view and join point in
 * a closure for the dispatcher, then records trace exit. The click's real effect is the activity's
 * handleViewClick call.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class Home2CommentListActivity$2 implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by all instances; makeJP reads it on every
     * click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final Home2CommentListActivity activity;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("Home2CommentListActivity.java", Home2CommentListActivity$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.activity.Home2CommentListActivity$2",
                "android.view.View", "v", "", "void"), 204);
    }
    
    Home2CommentListActivity$2(final Home2CommentListActivity activity) {
        this.activity = activity;
    }

    // Actual click work, run through the around-click closure.
    static final void onClickBody(Home2CommentListActivity$2 listener, View view, JoinPoint joinPoint) {
        listener.activity.handleViewClick();
    }
    
    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            final JoinPoint linkClosureAndJoinPoint = Factory.makeJP(Home2CommentListActivity$2.onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new Home2CommentListClickClosure(new Object[] { this, view, linkClosureAndJoinPoint }).linkClosureAndJoinPoint(69648));
            // Skipped if the dispatcher throws, since control jumps to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}

/*
 * Handles taps on the blog page's publish area. The action records a publish click and opens
 * PublishNotesActivity. onClick brackets the dispatch with trace enter and exit calls, builds a
 * join point from a static part created once when the class loads, and passes the listener, view
 * and join point to EventDispatcher.aroundClick inside a BlogFragment19Advice. onPublishClick
 * holds the action itself.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.PublishNotesActivity;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PublishClickListener implements View.OnClickListener {
    final BlogFragment fragment;

    PublishClickListener(BlogFragment fragment) {
        this.fragment = fragment;
    }

    static final void onPublishClick(PublishClickListener listener, View view, JoinPoint joinPoint) {
        HomeStatTracker.clickMyFeedPublish();
        // The screen is launched from the tapped view's context, so this action needs nothing from
        // the fragment.
        PublishNotesActivity.launch(view.getContext());
    }
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    private static void initJoinPoint(){
        Factory factory = new Factory("BlogFragment.java",PublishClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.BlogFragment$7", "android.view.View", "v", "", "void"), 328);
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view,this);
            // The join point is made per click from the shared static part, with this listener as
            // this and target and the view as its only argument.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new BlogFragment19Advice(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any throwable from the dispatch, checked or not, is rethrown unchanged, and the exit
            // trace call is skipped in that case.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

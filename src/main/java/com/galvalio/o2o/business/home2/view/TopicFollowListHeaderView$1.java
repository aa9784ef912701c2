/*
 * Handles clicks on the more-topics text by routing each one through the app's click aspect
 * instead of acting directly. onClick wraps the work in trace-engine enter and exit calls and
 * builds a join point from the shared static part. It packs listener, view and join point into a
 * TopicFollowClickClosure and hands it to EventDispatcher.aroundClick. When the aspect proceeds,
 * the closure calls navigateToAllTopics.
 */
package com.galvalio.o2o.business.home2.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.AllTopicListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TopicFollowListHeaderView$1 implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by every instance; makeJP reads it on each
     * click.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final TopicFollowListHeaderView headerView;

    static {
        initStaticParts();
    }

    // Builds the static join point describing onClick for the click aspect.
    private static void initStaticParts() {
        Factory factory = new Factory("TopicFollowListHeaderView.java",
                TopicFollowListHeaderView$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.view.TopicFollowListHeaderView$1",
                "android.view.View", "v", "", "void"), 62);
    }

    TopicFollowListHeaderView$1(TopicFollowListHeaderView headerView) {
        this.headerView = headerView;
    }

    /**
     * Invoked by the closure with its state array; opens the topic list using the clicked view's
     * context.
     */
    static final void navigateToAllTopics(TopicFollowListHeaderView$1 listener, View view, JoinPoint joinPoint) {
        AllTopicListActivity.start(view.getContext());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The order must match the casts in TopicFollowClickClosure.run: index 0 listener, 1
            // view, 2 join point.
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new TopicFollowClickClosure(args).linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally. If it throws, this exit call is
            // skipped and the catch rethrows the throwable unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Writing it as a throw tells the compiler the block ends here; the helper itself
            // throws, so it never returns a value.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles taps on the more button of the like section. onClick packs the listener, the view and a
 * join point into a state array for LikeMoreClosure and passes it to EventDispatcher.aroundClick,
 * with trace-engine enter and exit calls around that. The closure calls handleClick, which tracks
 * the tap with the controller's blog id, source and tracking values. It then opens
 * LikeListActivity for the article.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.LikeListActivity;
import com.galvalio.o2o.business.home2.model.Home2DetailModel;
import com.galvalio.o2o.business.home2.utils.ArticleStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LikeMoreClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every click on any instance.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final DetailLikeController controller;
    final Home2DetailModel model;

    static {
        initJoinPointStaticPart();
    }

    private static void initJoinPointStaticPart() {
        Factory factory = new Factory("DetailLikeViewController.java", LikeMoreClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.controller.detail.DetailLikeViewController$2",
                        "android.view.View", "v", "", "void"), 99);
    }

    LikeMoreClickListener(DetailLikeController controller, Home2DetailModel model) {
        this.controller = controller;
        this.model = model;
    }

    /**
     * Reads model.getData() without a null check. DetailLikeController creates this listener only
     * after confirming getData is non-null, and that keeps the call from failing. The list screen
     * is opened with the article's ID from the model.
     */
    static final void handleClick(LikeMoreClickListener listener, View v, JoinPoint joinPoint) {
        ArticleStatTracker.trackArticleUserLikeMore(listener.controller.blogId, listener.controller.source,
                listener.controller.trackParams);
        LikeListActivity.launch(v.getContext(), listener.model.getData().ID);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // LikeMoreClosure.run reads this array by position, so the order listener, view, join
            // point must stay as it is.
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new LikeMoreClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // If anything above throws, onClickEventExit is skipped and the throwable propagates
            // unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets checked throwables escape onClick without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

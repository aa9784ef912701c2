package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.utils.ArticleStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the like heart.
 */
@NBSInstrumented
class LikeClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    final DetailLikeController controller;

    static {
        initJoinPointStaticPart();
    }

    private static void initJoinPointStaticPart() {
        Factory factory = new Factory("DetailLikeViewController.java", LikeClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.controller.detail.DetailLikeViewController$3",
                        "android.view.View", "v", "", "void"), 109);
    }

    LikeClickListener(DetailLikeController controller) {
        this.controller = controller;
    }

    /**
     * Records two stats, then requests the opposite of the current state. Because liked changes
     * only after a successful reply, clicks made before the reply send the same request again.
     */
    static final void handleClick(LikeClickListener listener, View v, JoinPoint joinPoint) {
        // 点击收藏进行数据统计
        ArticleStatTracker.trackArticleLike(listener.controller.blogId, listener.controller.source,
                listener.controller.trackParams);
        ArticleStatTracker.trackRecomAreaLike(listener.controller.blogId, listener.controller.source,
                listener.controller.trackParams);

        SocialRequests.loadFeedList(v.getContext(), listener.controller.blogId, !listener.controller.liked,
                new LikeRequestCallback(listener, v));
    }

    @Override
    public void onClick(View v) {
        // Same wrapping as the other click listeners: trace enter, around advice via the closure,
        // trace exit.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new LikeClickClosure2(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable as is, without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

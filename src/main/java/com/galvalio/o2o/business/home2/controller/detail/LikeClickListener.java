/*
 * Handles taps on a like heart for one of two owners: the bottom bar or the detail like box. Each
 * constructor sets one owner and leaves the other null. onClick records the tap with the NBS trace
 * engine, builds a JoinPoint from that owner's static part and passes a closure holding this
 * listener, the View and the JoinPoint to the EventDispatcher aspect. handleClick logs two like
 * stats and requests the opposite of the owner's liked flag, with a LikeRequestCallback that
 * applies the reply.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.utils.ArticleStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LikeClickListener implements View.OnClickListener {

    /**
     * Null when the listener belongs to the like box; handleClick and the callback test
     * detailController first for that reason.
     */
    final BottomInputViewController controller;

    LikeClickListener(BottomInputViewController controller) {
        this.controller = controller;
        this.detailController = null;
    }

    // The like button of the detail page's like box (DetailLikeController); it runs through
    // LikeClickClosure2.
    final DetailLikeController detailController;
    private static JoinPoint.StaticPart clickStaticPart = null;

    LikeClickListener(DetailLikeController controller) {
        this.detailController = controller;
        this.controller = null;
    }

    // traces the click and routes it through the event aspect, which runs handleClick
    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The like-box path uses aroundClick and clickStaticPart and returns early, calling
            // onClickEventExit itself; the bottom-bar path below uses dispatch and staticPart.
            if (detailController != null) {
                JoinPoint clickJoinPoint = Factory.makeJP(clickStaticPart, this, this, v);
                Object[] args = {this, v, clickJoinPoint};
                EventDispatcher.aspectOf().aroundClick(new LikeClickClosure2(args).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            dispatcher.dispatch(new LikeClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void handleClick(LikeClickListener listener, final View v, JoinPoint jp) {
        if (listener.detailController != null) {
            // The like-box path passes source and trackParams to both trackers instead of blog
            // type and category.
            ArticleStatTracker.trackArticleLike(listener.detailController.blogId, listener.detailController.source,
                    listener.detailController.trackParams);
            ArticleStatTracker.trackRecomAreaLike(listener.detailController.blogId, listener.detailController.source,
                    listener.detailController.trackParams);

            // Requests the opposite of liked; liked itself is flipped only by the callback after
            // success.
            SocialRequests.loadFeedList(v.getContext(), listener.detailController.blogId, !listener.detailController.liked,
                    new LikeRequestCallback(listener, v));
            return;
        }

        // 文章统计
        ArticleStatTracker.trackArticleLike(listener.controller.params.blogId, listener.controller.params.blogType, listener.controller.params.blogCategory);
        ArticleStatTracker.trackRecomAreaLike(listener.controller.params.blogId, listener.controller.params.blogType, listener.controller.params.blogCategory);

        SocialRequests.loadFeedList(v.getContext(), listener.controller.params.blogId, !listener.controller.liked, new LikeRequestCallback(listener, v));
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart staticPart = null;

    static {
        // One factory per owner: staticPart serves bottom-bar clicks and clickStaticPart serves
        // like-box clicks; both describe a public onClick(View) returning void.
        Factory factory = new Factory(
                "BottomInputViewController.java", LikeClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home2.controller.detail.BottomInputViewController$1", "android.view.View", "v", "", "void"), 66);
        factory = new Factory("DetailLikeViewController.java", LikeClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.controller.detail.DetailLikeViewController$3",
                        "android.view.View", "v", "", "void"), 109);
    }
}

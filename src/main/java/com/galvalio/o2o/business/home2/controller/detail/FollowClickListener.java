/*
 * Handles taps on the follow button of the author header. onClick packs the listener, the tapped
 * view and a join point into a three-element state array. It hands FollowClosure to
 * EventDispatcher.aroundClick, with trace-engine enter and exit calls around that.
 * FollowClosure.run unpacks the same array into handleClick, where the real work happens.
 * handleClick records the tapped view on the controller and tracks the tap. It then either asks
 * before unfollowing or sends a follow request straight away.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.model.Home2DetailModel;
import com.galvalio.o2o.business.home2.utils.ArticleStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FollowClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for every join point this listener creates.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final DetailProfileController controller;
    final Home2DetailModel model;

    static {
        initJoinPointStaticPart();
    }

    private static void initJoinPointStaticPart() {
        Factory factory = new Factory("DetailProfileViewController.java", FollowClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.controller.detail.DetailProfileViewController$2",
                        "android.view.View", "v", "", "void"), 97);
    }

    FollowClickListener(DetailProfileController controller, Home2DetailModel model) {
        this.controller = controller;
        this.model = model;
    }

    /**
     * Stores the tapped view first so sendFollowRequest can anchor its popup to it. The tap is
     * tracked even when the author data is missing. With author and user present, a currently
     * followed author gets the confirm dialog and any other gets an immediate follow request.
     */
    static final void handleClick(FollowClickListener listener, View v, JoinPoint joinPoint) {
        listener.controller.clickedView = v;
        ArticleStatTracker.trackArticleAttention(listener.controller.blogId, listener.controller.source,
                listener.controller.trackParams);
        if (listener.model != null && listener.model.getData() != null
                && listener.model.getData().author != null && listener.model.getData().author.user != null) {
            if (listener.controller.following) {
                listener.controller.showUnfollowDialog();

            } else {
                listener.controller.sendFollowRequest();
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // FollowClosure.run casts index 0 to the listener, 1 to the view and 2 to the join
            // point, so this order must match it.
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new FollowClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // If anything above throws, onClickEventExit is skipped and the throwable propagates
            // unchanged, including checked ones.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without declaring it; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

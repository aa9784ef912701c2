package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.model.MyBlogUserModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.MyBlogUserFollowItemView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

/**
 * Click handler for the cancel layout shown by swiping a followed row. It sends an unfollow
 * request.
 */
@NBSInstrumented
class CancelFollowClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final MyBlogUserFollowAdapter adapter;
    final MyBlogUserModel model;
    final MyBlogUserFollowItemView itemView;

    static {
        initJoinPointInfo();
    }

    private static void initJoinPointInfo() {
        // Describes onClick for EventDispatcher's around-click handling. It is built once in the
        // static initializer, and every click reuses it.
        Factory joinPointFactory = new Factory("MyBlogUserFollowAdapter.java", CancelFollowClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.MyBlogUserFollowAdapter$1",
                        "android.view.View", "v", "", "void"), 103);
    }

    CancelFollowClickListener(MyBlogUserFollowAdapter adapter, MyBlogUserModel model, MyBlogUserFollowItemView itemView) {
        this.adapter = adapter;
        this.model = model;
        this.itemView = itemView;
    }

    /**
     * Runs only when EventDispatcher proceeds through ClickFollowJoinPoint. The joinPoint argument
     * is unused here.
     */
    static final void handleClick(CancelFollowClickListener cancelFollowClickListener, View v, JoinPoint joinPoint) {
        HomeStatTracker.clickFeedAttentionCancel();
        // Flag "0" asks to unfollow, the opposite of the "1" sent by FollowClickListener.
        SocialRequests.followUser(v.getContext(), cancelFollowClickListener.model.getPuid(), "0", new CancelFollowCallback(cancelFollowClickListener));
        if (cancelFollowClickListener.itemView != null) {
            // The swipe is closed as soon as the request is sent, before the reply arrives.
            cancelFollowClickListener.itemView.closeSwipe();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Enter and exit bracket the dispatched click for tracing. Exit is skipped if the
            // click throws.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new ClickFollowJoinPoint(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Rethrows whatever the dispatch throws unchanged, checked throwables included.
            throw rethrow(thrown);
        }
    }

    // Passes on a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

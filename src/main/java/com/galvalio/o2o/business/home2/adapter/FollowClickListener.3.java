package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.model.MyBlogUserModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

/**
 * Click handler for a row's follow label. It acts only for users not yet followed.
 */
@NBSInstrumented
class FollowClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final MyBlogUserFollowAdapter adapter;
    final boolean followed;
    final MyBlogUserModel model;

    static {
        initJoinPointInfo();
    }

    private static void initJoinPointInfo() {
        // Describes onClick for EventDispatcher's around-click handling. It is built once in the
        // static initializer, and every click reuses it.
        Factory joinPointFactory = new Factory("MyBlogUserFollowAdapter.java", FollowClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.MyBlogUserFollowAdapter$2",
                        "android.view.View", "v", "", "void"), 129);
    }

    /**
     * followed is fixed when the row is bound, not read again at click time.
     */
    FollowClickListener(MyBlogUserFollowAdapter adapter, boolean hasFollowUser, MyBlogUserModel model) {
        this.adapter = adapter;
        this.followed = hasFollowUser;
        this.model = model;
    }

    static final void handleClick(FollowClickListener followClickListener, View v, JoinPoint joinPoint) {
        // Clicks on followed rows do nothing. Unfollowing goes through the cancel layout instead.
        if (!followClickListener.followed) {
            HomeStatTracker.clickFeedAttentionAttention();
            // Flag "1" asks to follow, the opposite of the "0" sent by CancelFollowClickListener.
            SocialRequests.toggleFollowWithDialog(v.getContext(), followClickListener.model.getPuid(), "1", new FollowCallback(followClickListener));
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Enter and exit bracket the dispatched click for tracing. Exit is skipped if the
            // click throws.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new ClickUnfollowJoinPoint(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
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

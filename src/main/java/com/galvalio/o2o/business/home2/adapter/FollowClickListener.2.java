package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.model.MyBlogUserModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

/**
 * Click handler for the follow label. The click body runs inside an AspectJ around closure so
 * EventDispatcher can wrap it, between network trace enter and exit.
 */
@NBSInstrumented
class FollowClickListener implements View.OnClickListener {
    final MyBlogFansAdapter adapter;
    final boolean followTo;
    final MyBlogUserModel user;

    FollowClickListener(MyBlogFansAdapter adapter, boolean followTo, MyBlogUserModel user) {
        this.adapter = adapter;
        this.followTo = followTo;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The order this, view, join point must match the casts in FollowClickWrapper.run.
            FollowClickWrapper followClickWrapper = new FollowClickWrapper(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)});
            EventDispatcher.getInstance().aroundClick(followClickWrapper.linkClosureAndJoinPoint(69648));
            // Skipped if dispatch throws, since this call is not in a finally.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Does nothing when followTo was true at bind time. Unfollowing goes through
     * CancelFollowClickListener, which passes "0" where this passes "1".
     */
    static final void handleFollowClick(FollowClickListener clickListener, View v, JoinPoint joinPoint) {
        if (!clickListener.followTo) {
            HomeStatTracker.clickFeedFansAttention();
            SocialRequests.toggleFollowWithDialog(v.getContext(), clickListener.user.getPuid(), "1", new FollowResultCallback(clickListener));
        }
    }

    // Rethrows the advice's checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }

    /**
     * Keep this without an initializer. The static block above runs first, and an initializer here
     * would overwrite the join point it set.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("MyBlogFansAdapter.java", FollowClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.MyBlogFansAdapter$1", "android.view.View", "v", "", "void"), 104);
    }
}

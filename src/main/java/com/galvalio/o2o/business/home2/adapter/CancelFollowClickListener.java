/*
 * Handles the cancel-follow action for rows of two lists, one bound by MyBlogFansAdapter and one
 * by MyBlogUserFollowAdapter. Each constructor fills its own three fields and nulls the other
 * three, and onClick chooses the path by whether followAdapter is set. Both paths hand the
 * listener, the view and a join point to the around-click advice: the fans path through a
 * CancelFollowClickWrapper, which calls cancelFollow, and the other path through a
 * ClickFollowJoinPoint. Both static join point parts are built in the static initializer.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.model.MyBlogUserModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.MyBlogFansItemView;
import com.galvalio.o2o.business.home2.view.MyBlogUserFollowItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class CancelFollowClickListener implements View.OnClickListener {
    final MyBlogFansAdapter adapter;
    final MyBlogUserModel user;
    final MyBlogFansItemView view;
    CancelFollowClickListener(MyBlogFansAdapter adapter, MyBlogUserModel user, MyBlogFansItemView view) {
        this.adapter = adapter;
        this.user = user;
        this.view = view;
        // The nulled fields mark which list this listener serves; onClick tests followAdapter to
        // pick the path.
        this.followAdapter = null;
        this.model = null;
        this.itemView = null;
    }

    // The cancel layout of a row of the followed-users list (MyBlogUserFollowAdapter).
    final MyBlogUserFollowAdapter followAdapter;
    final MyBlogUserModel model;
    final MyBlogUserFollowItemView itemView;

    CancelFollowClickListener(MyBlogUserFollowAdapter adapter, MyBlogUserModel model, MyBlogUserFollowItemView itemView) {
        this.followAdapter = adapter;
        this.model = model;
        this.itemView = itemView;
        this.adapter = null;
        this.user = null;
        this.view = null;
    }

    /**
     * Sends the unfollow request for the row with "0" as the follow value, the same value
     * cancelFollow passes. It then closes the swipe right away, without waiting for
     * CancelFollowCallback. itemView may be null, hence the check.
     */
    static final void handleClick(CancelFollowClickListener cancelFollowClickListener, View v, JoinPoint joinPoint) {
        HomeStatTracker.clickFeedAttentionCancel();
        SocialRequests.followUser(v.getContext(), cancelFollowClickListener.model.getPuid(), "0", new CancelFollowCallback(cancelFollowClickListener));
        if (cancelFollowClickListener.itemView != null) {
            cancelFollowClickListener.itemView.closeSwipe();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // A non-null followAdapter means the second constructor was used, so the
            // followed-users join point and closure run and the fans path below is skipped.
            if (followAdapter != null) {
                EventDispatcher.getInstance().aroundClick(new ClickFollowJoinPoint(new Object[]{this, v, Factory.makeJP(followJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            CancelFollowClickWrapper cancelFollowClickWrapper = new CancelFollowClickWrapper(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)});
            EventDispatcher.getInstance().aroundClick(cancelFollowClickWrapper.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Fans-list path. It uses toggleFollowWithDialog rather than followUser, passes "0", hands the
     * reply to CancelFollowResultCallback, and resets the row view at once rather than after the
     * reply.
     */
    final static void cancelFollow(CancelFollowClickListener clickListener, View view, JoinPoint joinPoint) {
        HomeStatTracker.clickFeedAttentionCancel();
        SocialRequests.toggleFollowWithDialog(view.getContext(), clickListener.user.getPuid(), "0", new CancelFollowResultCallback(clickListener));
        if (null != clickListener.view) {
            clickListener.view.reset();
        }
    }

    // Rethrows the advice's checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the throw site and the cast is erased, so any
        // throwable, checked ones included, propagates unchanged; the method never returns.
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }

    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart followJoinPoint;

    /**
     * Two factories are needed because the two join point parts name different source files and
     * declaring types; each part serves one onClick path.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MyBlogFansAdapter.java", CancelFollowClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.MyBlogFansAdapter$4", "android.view.View", "v", "", "void"), 144);
        factory = new Factory("MyBlogUserFollowAdapter.java", CancelFollowClickListener.class);
        followJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.MyBlogUserFollowAdapter$1",
                        "android.view.View", "v", "", "void"), 103);
    }
}

/*
 * Handles the follow button for three row kinds: address-book rows (adapter, followed, model),
 * fans rows (fansAdapter, followTo, user) and followed-users rows (followAdapter, hasFollowUser,
 * userModel). Each constructor fills its own three fields and nulls or zeroes the rest. onClick
 * checks fansAdapter first, then followAdapter, and otherwise takes the address-book path. It
 * wraps this listener, the view and a join point in a closure passed to EventDispatcher. The
 * static handlers handleFollowClick, handleClick and handleFollow take that triple; each does
 * nothing when its row is already followed and otherwise logs a stat and requests a follow with
 * "1".
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.model.AddressBookFollowItemModel;
import com.galvalio.o2o.business.home2.model.MyBlogUserModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FollowClickListener implements View.OnClickListener {
    final AddressBookFollowAdapter adapter;
    /**
     * The followed value captured at bind time, not read again from the model.
     */
    final long followed;
    final AddressBookFollowItemModel model;

    FollowClickListener(AddressBookFollowAdapter adapter, long followed, AddressBookFollowItemModel model) {
        this.adapter = adapter;
        this.followed = followed;
        this.model = model;
        this.fansAdapter = null;
        this.followTo = false;
        this.user = null;
        this.followAdapter = null;
        this.hasFollowUser = false;
        this.userModel = null;
    }

    // A row of the fans list (MyBlogFansAdapter); its click runs through FollowClickWrapper.
    final MyBlogFansAdapter fansAdapter;
    final boolean followTo;
    final MyBlogUserModel user;

    /**
     * Fans-row constructor: followed is zeroed, but that path never reads it.
     */
    FollowClickListener(MyBlogFansAdapter adapter, boolean followTo, MyBlogUserModel user) {
        this.fansAdapter = adapter;
        this.followTo = followTo;
        this.user = user;
        this.adapter = null;
        this.followed = 0L;
        this.model = null;
        this.followAdapter = null;
        this.hasFollowUser = false;
        this.userModel = null;
    }

    /**
     * Needs the fans constructor, since user is null otherwise. When followTo is true the click
     * does nothing.
     */
    static final void handleFollowClick(FollowClickListener clickListener, View v, JoinPoint joinPoint) {
        if (!clickListener.followTo) {
            HomeStatTracker.clickFeedFansAttention();
            // The result goes to FollowResultCallback, which is separate from FollowCallback.
            SocialRequests.toggleFollowWithDialog(v.getContext(), clickListener.user.getPuid(), "1", new FollowResultCallback(clickListener));
        }
    }

    // A row of the followed-users list (MyBlogUserFollowAdapter); its click runs through
    // ClickUnfollowJoinPoint. hasFollowUser is fixed when the row is bound.
    final MyBlogUserFollowAdapter followAdapter;
    /**
     * Because this is fixed at bind time, a row stays in the same state until it is bound again.
     */
    final boolean hasFollowUser;
    final MyBlogUserModel userModel;

    FollowClickListener(MyBlogUserFollowAdapter adapter, boolean hasFollowUser, MyBlogUserModel model) {
        this.followAdapter = adapter;
        this.hasFollowUser = hasFollowUser;
        this.userModel = model;
        this.adapter = null;
        this.followed = 0L;
        this.model = null;
        this.fansAdapter = null;
        this.followTo = false;
        this.user = null;
    }

    /**
     * Needs the followed-users constructor. It sends nothing when hasFollowUser is true.
     */
    static final void handleClick(FollowClickListener followClickListener, View v, JoinPoint joinPoint) {
        if (!followClickListener.hasFollowUser) {
            HomeStatTracker.clickFeedAttentionAttention();
            // Because followAdapter is set here, a successful result also posts the follow-list
            // event in FollowCallback.
            SocialRequests.toggleFollowWithDialog(v.getContext(), followClickListener.userModel.getPuid(), "1", new FollowCallback(followClickListener));
        }
    }

    // The click runs through the event aspect, which then calls handleFollow.
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Exactly one adapter field is non-null for any instance, so these checks choose the
            // path of the constructor that was used.
            if (fansAdapter != null) {
                FollowClickWrapper followClickWrapper = new FollowClickWrapper(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)});
                EventDispatcher.getInstance().aroundClick(followClickWrapper.linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            if (followAdapter != null) {
                // Followed-users rows use followJoinPoint and aroundClick, like the fans path.
                EventDispatcher.getInstance().aroundClick(new ClickUnfollowJoinPoint(new Object[]{this, v, Factory.makeJP(followJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            // Address-book rows are the only case that uses dispatchClick.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, clickJoinPoint};
            dispatcher.dispatchClick(new TopicAdapterClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // The throwable leaves unchanged, and the exit trace call is skipped on this path.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final static void handleFollow(FollowClickListener listener, View v, JoinPoint joinPoint) {
        // Sends a follow only when the bind-time value is 0. For example, a row bound with
        // followed 1 ignores the click, and so does any other value.
        if (0L == listener.followed) {
            HomeStatTracker.clickFeedAttentionAttention();
            SocialRequests.toggleFollowWithDialog(
                    v.getContext(),
                    listener.model.getContactUserId(),
                    "1",
                    new FollowCallback(listener));
        }
    }

    
    private static JoinPoint.StaticPart joinPoint = null;
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart followJoinPoint;
    static {
        initJoinPoints();
    }

    /**
     * Builds three static parts, one per row kind, each describing the onClick signature its join
     * point reports. All three exist before any onClick runs.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AddressBookFollowAdapter.java",
                FollowClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                                     factory.makeMethodSig("1",
                                                      "onClick",
                                                      "com.galvalio.o2o.business.home2.adapter.AddressBookFollowAdapter$2",
                                                      "android.view.View",
                                                      "v",
                                                      "",
                                                      "void"),
                                     107);
        factory = new Factory("MyBlogFansAdapter.java", FollowClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.MyBlogFansAdapter$1", "android.view.View", "v", "", "void"), 104);
        factory = new Factory("MyBlogUserFollowAdapter.java", FollowClickListener.class);
        followJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.MyBlogUserFollowAdapter$2",
                        "android.view.View", "v", "", "void"), 129);
    }
}

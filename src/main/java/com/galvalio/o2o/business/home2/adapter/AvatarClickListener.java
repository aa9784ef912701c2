/*
 * Handles avatar clicks for two row kinds: address-book follow rows, which set adapter and model,
 * and fans rows, which set fansAdapter, view and user. Each constructor nulls the other kind's
 * fields. onClick picks a path by whether fansAdapter is set, packs this listener, the clicked
 * view and a join point into a closure, and hands it to EventDispatcher. The static handlers
 * openProfile and openBlogDetail take that same listener, view and join point. The join-point
 * static parts are built once when the class loads, and the NBS trace engine brackets each click
 * with enter and exit calls.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.model.AddressBookFollowItemModel;
import com.galvalio.o2o.business.home2.model.MyBlogUserModel;
import com.galvalio.o2o.business.home2.view.MyBlogFansItemView;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AvatarClickListener implements View.OnClickListener {
    /**
     * Set only by the address-book constructor and null for fans rows.
     */
    final AddressBookFollowAdapter adapter;
    final AddressBookFollowItemModel model;

    AvatarClickListener(AddressBookFollowAdapter adapter, AddressBookFollowItemModel model) {
        this.adapter = adapter;
        this.model = model;
        this.fansAdapter = null;
        this.user = null;
        this.view = null;
    }

    // The avatar of a fans row (MyBlogFansAdapter): it opens the blogger's page like
    // BlogNameClickListener does, through AvatarClickWrapper.
    final MyBlogFansAdapter fansAdapter;
    final MyBlogUserModel user;
    final MyBlogFansItemView view;

    /**
     * Fans-row constructor: adapter and model stay null, so openProfile cannot be used with a
     * listener built here.
     */
    AvatarClickListener(MyBlogFansAdapter adapter, MyBlogFansItemView view, MyBlogUserModel user) {
        this.fansAdapter = adapter;
        this.view = view;
        this.user = user;
        this.adapter = null;
        this.model = null;
    }

    /**
     * Needs a listener from the fans constructor, because view and user are null otherwise and
     * this would throw NullPointerException. It hides the row's remind marker before logging and
     * launching the blogger's page by puid.
     */
    final static void openBlogDetail(AvatarClickListener clickListener, View view, JoinPoint joinPoint) {
        clickListener.view.getRemind().setVisibility(View.GONE);
        HomeStatTracker.clickFeedFansAuthor();
        CommonBlogActivity.launch(view.getContext(), clickListener.user.getPuid());
    }

    // The click runs through the event aspect, which then calls openProfile.
    @Override
    public void onClick(View v) {
        // Any throwable from dispatch is passed to rethrow and leaves unchanged, so checked
        // exceptions get through without a throws clause.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Fans rows go through aroundClick with onClickJoinPoint, while address-book rows go
            // through dispatchClick with joinPoint.
            if (fansAdapter != null) {
                AvatarClickWrapper avatarClickWrapper = new AvatarClickWrapper(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)});
                EventDispatcher.getInstance().aroundClick(avatarClickWrapper.linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
                // The return keeps a fans click from also taking the address-book path below.
                return;
            }
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, clickJoinPoint};
            dispatcher.dispatchClick(new BlogAdapterClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    /**
     * Needs a listener from the address-book constructor, since model is null for fans rows. It
     * opens the blog page by contact user id and then logs the stat.
     */
    final static void openProfile(AvatarClickListener listener, View v, JoinPoint joinPoint) {
        CommonBlogActivity.start(v.getContext(), listener.model.getContactUserId());
        HomeStatTracker.clickFeedAttentionAuthor();
    }

    private static JoinPoint.StaticPart joinPoint = null;
    private static JoinPoint.StaticPart onClickJoinPoint;
    static {
        // Fills both static parts before any instance can run onClick.
        initJoinPoints();
    }

    /**
     * Builds one static part per row kind, each describing the onClick signature that its join
     * point reports.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AddressBookFollowAdapter.java",
                AvatarClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                                     factory.makeMethodSig("1",
                                                      "onClick",
                                                      "com.galvalio.o2o.business.home2.adapter.AddressBookFollowAdapter$3",
                                                      "android.view.View",
                                                      "v",
                                                      "",
                                                      "void"),
                                     130);
        factory = new Factory("MyBlogFansAdapter.java", AvatarClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.MyBlogFansAdapter$3", "android.view.View", "v", "", "void"), 136);
    }
}

/*
 * Handles a click on the commenter's avatar in a comments row and does the same work as the name
 * click: hide the reminder, record the author-click stat, and open CommonBlogActivity for the
 * user's puid. onClick builds a join point from the static part created at class load. It passes
 * the listener, view and join point in a closure to EventDispatcher.aroundClick and wraps that
 * dispatch in NBSEventTraceEngine enter and exit calls.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.model.MyBlogUserModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.MyBlogCommentsItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MyBlogCommentsAdapter$2 implements View.OnClickListener {
    final MyBlogCommentsAdapter adapter;
    final MyBlogCommentsItemView itemView;
    final MyBlogUserModel user;

    MyBlogCommentsAdapter$2(MyBlogCommentsAdapter adapter, MyBlogCommentsItemView itemView, MyBlogUserModel user) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.user = user;
    }

    /**
     * Parameters line up with the closure array built in onClick. The user was captured when the
     * row was bound, so the puid opened is the one from that bind.
     */
    static final void onAvatarClick(MyBlogCommentsAdapter$2 listener, View view, JoinPoint joinPoint) {
        listener.itemView.getRemind().setVisibility(View.GONE);
        HomeStatTracker.clickFeedGotCommentsAuthor();
        CommonBlogActivity.launch(view.getContext(), listener.user.getPuid());
    }

    /**
     * Called only from the static initializer. Without it, joinPoint stays null when onClick
     * passes it to Factory.makeJP.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MyBlogCommentsAdapter.java", MyBlogCommentsAdapter$2.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.MyBlogCommentsAdapter$2", "android.view.View", "v", "", "void"), 87);
    }

    static {
        MyBlogCommentsAdapter$2.initJoinPoints();
    }

    @Override
	public void onClick(View view) {
        try {
            // Any Throwable from makeJP or aroundClick skips onClickEventExit and is rethrown as
            // is.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(
                    new FollowClickClosure(new Object[]{this, view, linkClosureAndJoinPoint})
                            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The unchecked cast to erased T lets a checked exception leave onClick without being declared
     * or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

	/**
	 * Declared without an initializer, so the static block's earlier assignment is not
	 * overwritten.
	 */
	static private JoinPoint.StaticPart joinPoint;
}

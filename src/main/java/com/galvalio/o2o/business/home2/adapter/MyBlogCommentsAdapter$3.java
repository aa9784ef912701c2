/*
 * Handles a click on a row's time-and-action text by opening the commented article. The click
 * hides the row's reminder view, builds a router Uri for the article-detail path with the
 * alternate scheme and the blog id as articleId, routes to it from the clicked view's context, and
 * then tracks the click with the blog id, type and tags. onClick builds a join point from the
 * static part made at class load. It hands a closure of listener, view and join point to
 * EventDispatcher.aroundClick, bracketed by NBSEventTraceEngine calls.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.net.Uri;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.model.MyBlogCommentsItemModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.MyBlogCommentsItemView;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.base.ffservice.router.RouterUriBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MyBlogCommentsAdapter$3 implements View.OnClickListener {
    final MyBlogCommentsAdapter adapter;
    final MyBlogCommentsItemView itemView;
    final MyBlogCommentsItemModel model;

    MyBlogCommentsAdapter$3(MyBlogCommentsAdapter adapter, MyBlogCommentsItemView itemView, MyBlogCommentsItemModel model) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.model = model;
    }

    /**
     * Receives the listener, view and join point in the same order onClick packs them. The model
     * captured at bind time supplies every value used here.
     */
    static final void onBlogTitleClick(MyBlogCommentsAdapter$3 listener, View view, JoinPoint joinPoint) {
        listener.itemView.getRemind().setVisibility(View.GONE);
        // The Uri is built from model.getBlogId(). For blog id 42, the articleId parameter carries
        // "42" on the article-detail path.
        Uri uri = new RouterUriBuilder("pangu/articledetail")
                .useAlternateScheme()
                .appendStringParam("articleId", listener.model.getBlogId())
                .build();
        FFanRouter.route(view.getContext(), uri);
        // Tracking runs after routing, so an exception from FFanRouter.route prevents the stat
        // from being sent.
        HomeStatTracker.trackFeedGotCommentsArticle(listener.model.getBlogId(),
                listener.model.getType(), listener.model.getTags());
    }

    /**
     * Prepares the static part once per class load; onClick wraps it with the listener and view
     * each time.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MyBlogCommentsAdapter.java", MyBlogCommentsAdapter$3.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.MyBlogCommentsAdapter$3", "android.view.View", "v", "", "void"), 107);
    }

    static {
        MyBlogCommentsAdapter$3.initJoinPoints();
    }

    @Override
	public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The listener is passed as both this and target, and the clicked view is the single
            // argument.
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(
                    new AvatarClickClosure(new Object[]{this, view, linkClosureAndJoinPoint})
                            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Generic rethrow: T is erased, so the original throwable leaves unchanged even if it is
     * checked.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

	/**
	 * Keeps the value set by initJoinPoints because this declaration carries no initializer.
	 */
	static private JoinPoint.StaticPart joinPoint;
}

/*
 * Handles a click on a row's right-hand image by opening the same article as the time-and-action
 * text. The click hides the reminder view, routes to an article-detail Uri that carries the blog
 * id as articleId with the alternate scheme, and then records a stat with the blog id, type and
 * tags. onClick builds a join point from the class's static part. It passes the listener, view and
 * join point in a closure to EventDispatcher.aroundClick inside NBSEventTraceEngine enter and exit
 * calls.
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
class MyBlogCommentsAdapter$4 implements View.OnClickListener {
    final MyBlogCommentsAdapter adapter;
    final MyBlogCommentsItemView itemView;
    final MyBlogCommentsItemModel model;

    MyBlogCommentsAdapter$4(MyBlogCommentsAdapter adapter, MyBlogCommentsItemView itemView, MyBlogCommentsItemModel model) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.model = model;
    }

    /**
     * Parameter order matches the closure array in onClick. The image click and the time-text
     * click lead to the same route and tracking.
     */
    static final void onBlogImageClick(MyBlogCommentsAdapter$4 listener, View view, JoinPoint joinPoint) {
        listener.itemView.getRemind().setVisibility(View.GONE);
        // The alternate scheme is requested before the parameter is added; build then produces the
        // Uri that FFanRouter routes from the clicked view's context.
        Uri uri = new RouterUriBuilder("pangu/articledetail")
                .useAlternateScheme()
                .appendStringParam("articleId", listener.model.getBlogId())
                .build();
        FFanRouter.route(view.getContext(), uri);
        // Runs only if routing returned normally and passes the bind-time model's id, type and
        // tags.
        HomeStatTracker.trackFeedGotCommentsArticle(listener.model.getBlogId(),
                listener.model.getType(), listener.model.getTags());
    }

    /**
     * Invoked from the static block, so the static part exists before any instance can receive a
     * click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MyBlogCommentsAdapter.java", MyBlogCommentsAdapter$4.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.MyBlogCommentsAdapter$4", "android.view.View", "v", "", "void"), 118);
    }

    static {
        MyBlogCommentsAdapter$4.initJoinPoints();
    }

    @Override
	public void onClick(View view) {
        try {
            // onClickEventExit below is reached only when dispatch completes without throwing.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(
                    new ClickClosureD(new Object[]{this, view, linkClosureAndJoinPoint})
                            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Rethrows the caught Throwable itself: the cast to erased T is never checked, so no wrapper
     * is created.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

	/**
	 * No initializer here, so the static block's assignment survives class initialization.
	 */
	static private JoinPoint.StaticPart joinPoint;
}

/*
 * Handles taps on a blog feed item's whole container by opening the blog detail page and recording
 * an article click. onClick tells NBSEventTraceEngine about the tap and creates an AspectJ join
 * point. It then gives a BlogContainerClickClosure to EventDispatcher.aroundClick, and the closure
 * invokes handleClick. The presenter and blog are captured at construction for the item bound at
 * that time.
 */
package com.galvalio.o2o.business.home2.cmsitem;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.model.classify.CategoryItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BlogContainerClickListener implements View.OnClickListener {
    /**
     * Single static part for every instance. The static initializer sets it before the first
     * click, and each click derives its own join point from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    final BlogFeedItemPresenter presenter;

    final CategoryItemModel.Blog blog;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("FeedsItemController.java", BlogContainerClickListener.class);
        // Built from literal signature strings for an onClick(View) method execution; it holds no
        // per-click values.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home2.controller.classify.FeedsItemController$4",
                "android.view.View", "v", "", "void"), 111);

    }

    BlogContainerClickListener(BlogFeedItemPresenter presenter, CategoryItemModel.Blog blog) {
        this.presenter = presenter;
        this.blog = blog;
    }

    /**
     * Goes through launchBlogDetail because openBlogDetail is private to the presenter. A null
     * blog makes it do nothing. thisJoinPoint is not read.
     */
    static final void handleClick(BlogContainerClickListener _self, View view, JoinPoint thisJoinPoint) {

        BlogFeedItemPresenter.launchBlogDetail(_self.presenter, view.getContext(), _self.blog);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // BlogContainerClickClosure.run casts these slots back by position, so the order
            // listener, view, join point must stay fixed.
            Object[] state = {this, v, clickJoinPoint};
            // The click body runs through the dispatcher's around advice.
            dispatcher.aroundClick(new BlogContainerClickClosure(state).linkClosureAndJoinPoint(69648));
            // Skipped when the advice throws, since the exception goes straight to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so the same throwable is thrown, checked or not. The
        // RuntimeException return type exists only so the caller can write throw rethrow(...).
        throw (T) thrown;
    }

}

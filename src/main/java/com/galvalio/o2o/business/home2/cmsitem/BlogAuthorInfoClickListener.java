/*
 * Handles taps on the author info area of a blog feed item by opening that author's blog page
 * through BlogFeedItemPresenter. onClick reports the tap to NBSEventTraceEngine and builds an
 * AspectJ join point. It then hands a BlogAuthorInfoClickClosure to EventDispatcher.aroundClick,
 * and the closure calls handleClick to do the navigation. The presenter and blog are fixed when
 * the listener is built, and bind builds a new listener each time it runs.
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
class BlogAuthorInfoClickListener implements View.OnClickListener {
    /**
     * Shared by all instances and set once in the static initializer, so it exists before any
     * click; each click builds its own join point from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    final BlogFeedItemPresenter presenter;

    final CategoryItemModel.Blog blog;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("FeedsItemController.java", BlogAuthorInfoClickListener.class);
        // The static part describes an onClick(View) method execution from literal signature
        // strings and holds no per-click data.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home2.controller.classify.FeedsItemController$2",
                "android.view.View", "v", "", "void"), 99);

    }

    BlogAuthorInfoClickListener(BlogFeedItemPresenter presenter, CategoryItemModel.Blog blog) {
        this.presenter = presenter;
        this.blog = blog;
    }

    /**
     * Static so the closure can call it. thisJoinPoint is accepted but not read. Expects
     * blog.author to be non-null. An empty puid makes openAuthor return without navigating.
     */
    static final void handleClick(BlogAuthorInfoClickListener _self, View view, JoinPoint thisJoinPoint) {

        _self.presenter.openAuthor(view.getContext(), _self.blog.author.puid);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // This order is the contract with BlogAuthorInfoClickClosure.run, which casts slot 0,
            // 1 and 2 back to listener, view and join point.
            Object[] state = {this, v, clickJoinPoint};
            // The click body runs through the dispatcher's around advice.
            dispatcher.aroundClick(new BlogAuthorInfoClickClosure(state).linkClosureAndJoinPoint(69648));
            // Reached only when the advice returns normally; a throw skips the exit call and goes
            // to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves as is, checked or not. The method never
        // returns, and the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}

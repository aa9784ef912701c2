/*
 * Handles taps on a blog feed item's avatar image. It opens the author's blog page and records an
 * author-click statistic for the blog. onClick notifies NBSEventTraceEngine, builds a per-click
 * AspectJ join point and passes a BlogAvatarClickClosure to EventDispatcher.aroundClick. The
 * closure calls handleClick, which holds the real click logic. Each bind in BlogFeedItemPresenter
 * creates a fresh listener bound to the current presenter and blog.
 */
package com.galvalio.o2o.business.home2.cmsitem;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.model.classify.CategoryItemModel;
import com.galvalio.o2o.business.home2.utils.PubCategoryStats;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BlogAvatarClickListener implements View.OnClickListener {
    /**
     * Static and shared by all instances. It is filled in once by the static initializer and
     * reused as the template for every click's join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    final BlogFeedItemPresenter presenter;

    final CategoryItemModel.Blog blog;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("FeedsItemController.java", BlogAvatarClickListener.class);
        // Describes an onClick(View) method execution using literal signature strings; it carries
        // nothing specific to one click.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home2.controller.classify.FeedsItemController$1",
                "android.view.View", "v", "", "void"), 92);

    }

    BlogAvatarClickListener(BlogFeedItemPresenter presenter, CategoryItemModel.Blog blog) {
        this.presenter = presenter;
        this.blog = blog;
    }

    /**
     * Navigation happens before tracking. If openAuthor returns early on an empty puid, the
     * statistic is still recorded. Expects blog.author to be non-null. thisJoinPoint is not read.
     */
    static final void handleClick(BlogAvatarClickListener _self, View view, JoinPoint thisJoinPoint) {

        _self.presenter.openAuthor(view.getContext(), _self.blog.author.puid);
        PubCategoryStats.trackArticleAuthorClick(_self.blog.contentId);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // Slot order must match BlogAvatarClickClosure.run, which casts index 0 to the
            // listener, 1 to the view and 2 to the join point.
            Object[] state = {this, v, clickJoinPoint};
            // The click body runs through the dispatcher's around advice.
            dispatcher.aroundClick(new BlogAvatarClickClosure(state).linkClosureAndJoinPoint(69648));
            // Only runs if the advice completes without throwing; otherwise control jumps to the
            // catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged, letting checked exceptions
        // escape onClick. The declared return value is never produced and only enables the throw
        // rethrow(...) form.
        throw (T) thrown;
    }

}

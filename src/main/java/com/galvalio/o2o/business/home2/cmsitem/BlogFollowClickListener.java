/*
 * Handles taps on a blog feed item's follow button. It makes the presenter send a follow or
 * unfollow request and records an attention-click statistic. onClick notifies NBSEventTraceEngine,
 * builds a per-click AspectJ join point and passes a BlogFollowClickClosure to
 * EventDispatcher.aroundClick. The closure runs handleClick, which stores the tapped view on the
 * presenter before calling toggleFollow, so the response callback can anchor its popup there.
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
class BlogFollowClickListener implements View.OnClickListener {
    /**
     * Shared static part, created once in the static initializer and used as the template for each
     * click's join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    final BlogFeedItemPresenter presenter;

    final CategoryItemModel.Blog blog;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("FeedsItemController.java", BlogFollowClickListener.class);
        // Literal signature strings describe an onClick(View) method execution; nothing in it
        // varies per click.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home2.controller.classify.FeedsItemController$5",
                "android.view.View", "v", "", "void"), 120);

    }

    BlogFollowClickListener(BlogFeedItemPresenter presenter, CategoryItemModel.Blog blog) {
        this.presenter = presenter;
        this.blog = blog;
    }

    static final void handleClick(BlogFollowClickListener _self, View view, JoinPoint thisJoinPoint) {

        // Must come before toggleFollow: the asynchronous callback reads clickedView to place the
        // caption popup.
        _self.presenter.clickedView = view;
        _self.presenter.toggleFollow();
        // Recorded as soon as the request is sent, whether or not the server later reports
        // success.
        PubCategoryStats.trackArticleAttentionClick(_self.blog.contentId);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // Order is fixed by BlogFollowClickClosure.run, which casts the slots back by index.
            Object[] state = {this, v, clickJoinPoint};
            // The click body runs through the dispatcher's around advice.
            dispatcher.aroundClick(new BlogFollowClickClosure(state).linkClosureAndJoinPoint(69648));
            // Not reached when the advice throws; that path ends in the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. No
        // value is ever returned, and the return type exists only for the throw rethrow(...) call
        // form.
        throw (T) thrown;
    }
}

/*
 * Opens the detail page for a feed item's content id when the item row is tapped. The tap is not
 * handled inline. onClick notifies the trace engine and turns the static part prepared in the
 * static initializer into a JoinPoint for this click. It then gives a BlogClickClosure to the
 * EventDispatcher aspect's aroundClick, and the closure's run calls openBlogDetail.
 */
package com.galvalio.o2o.business.home2.videonote;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.RecommendDetailActivity;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BlogClickListener implements View.OnClickListener{
    final HomeFeedsItemModel model;
    final MyAttentionBlogListController controller;

    BlogClickListener(MyAttentionBlogListController controller, HomeFeedsItemModel model) {
        this.model = model;
        this.controller = controller;
    }

    /**
     * Static, so the listener is passed in; only its model's content id and the view's context are
     * used.
     */
    static final void openBlogDetail(BlogClickListener arg, View view, JoinPoint joinPoint) {
        // 跳转到详情
        RecommendDetailActivity.start(view.getContext(), arg.model.getContentId());
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        // Class loading fills joinPoint once, before any click needs it.
        initPointcut();
    }

    private static void initPointcut() {
        //设置切入点
        Factory factory = new Factory("MyAttentionBlogListController.java", BlogClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.controller.MyAttentionBlogListController$3", "android.view.View", "v", "", "void"), 118);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // this is passed as both the executing object and the target, with the view as the
            // only argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.aspectOf().aroundClick(new BlogClickClosure(new Object[]{this, view, clickJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

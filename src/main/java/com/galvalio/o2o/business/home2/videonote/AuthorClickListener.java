/*
 * Handles taps on a feed item's author area by opening that author's profile page, keyed by puid.
 * onClick does not navigate itself. It reports the click to the trace engine and builds a
 * JoinPoint from a static part prepared once in the static initializer. It then passes an
 * AuthorClickClosure to the EventDispatcher aspect's aroundClick, and the closure's run is what
 * calls openAuthorProfile.
 */
package com.galvalio.o2o.business.home2.videonote;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AuthorClickListener implements View.OnClickListener{
    final HomeFeedsItemModel.Author author;
    final MyAttentionBlogListController controller;

    AuthorClickListener(MyAttentionBlogListController controller, HomeFeedsItemModel.Author author) {
        this.author = author;
        this.controller = controller;
    }

    /**
     * Static, so the listener is passed in explicitly; only its captured author's puid and the
     * view's context are used, and the join point is ignored.
     */
    static final void openAuthorProfile(AuthorClickListener arg, View view,JoinPoint joinPoint) {
        CommonBlogActivity.start(view.getContext(),arg.author.getPuid());
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        // Runs once when the class loads, so joinPoint is ready before any onClick.
        initPointcut();
    }

    private static void initPointcut() {
        //设置切入点
        Factory factory = new Factory("MyAttentionBlogListController.java", AuthorClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.controller.MyAttentionBlogListController$1", "android.view.View", "v", "", "void"), 45);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.aspectOf().aroundClick(new AuthorClickClosure(new Object[]{this, view, clickJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow never returns; wrapping it in throw only tells the compiler that this path
            // ends.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

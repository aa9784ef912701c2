/*
 * Toggles a topic description between its collapsed and full text views when the expander is
 * tapped. As with the other click listeners here, onClick reports to the trace engine and builds a
 * JoinPoint from the static part made at class load. It then wraps itself, the view and that
 * JoinPoint in a TopicExpandClosure for the EventDispatcher aspect's aroundClick, and the
 * closure's run calls toggleExpand.
 */
package com.galvalio.o2o.business.home2.videonote;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.view.topic.TopicDetailView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TopicExpandListener implements View.OnClickListener{
    /**
     * The topic view bound when the listener was created; toggleExpand works on its child views,
     * not on the tapped one.
     */
    final TopicDetailView detailView;
    final TopicDetailController controller;

    TopicExpandListener(TopicDetailController controller, TopicDetailView detailView) {
        this.detailView = detailView;
        this.controller = controller;
    }

    /**
     * The current visibility of the hide-content view decides the direction. If it is visible, the
     * code switches to the show-content view and labels the expander "收起"; otherwise it switches
     * back and labels it "展开".
     */
    static final void toggleExpand(TopicExpandListener arg, View view, JoinPoint joinPoint) {
        if (arg.detailView.getTvHideContent().getVisibility() == View.VISIBLE) {
            arg.detailView.getTvHideContent().setVisibility(View.GONE);
            arg.detailView.getTvShowContent().setVisibility(View.VISIBLE);
            arg.detailView.getTvExpandable().setText("收起");
        } else {
            arg.detailView.getTvHideContent().setVisibility(View.VISIBLE);
            arg.detailView.getTvShowContent().setVisibility(View.GONE);
            arg.detailView.getTvExpandable().setText("展开");
        }
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        // Runs once at class load, so joinPoint exists before the first click.
        initPointcut();
    }

    private static void initPointcut() {
        //设置切入点
        Factory factory = new Factory("TopicDetailController.java", TopicExpandListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.controller.TopicDetailController$1", "android.view.View", "v", "", "void"), 51);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.aspectOf().aroundClick(new TopicExpandClosure(new Object[]{this, view, clickJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow never returns; the throw only marks this path as ending for the compiler.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

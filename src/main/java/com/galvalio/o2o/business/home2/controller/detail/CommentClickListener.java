/*
 * Opens the comment list screen when the comment count text is tapped. onClick records the tap
 * with the NBS trace engine, builds a JoinPoint and passes a CommentClickClosure, holding this
 * listener, the View and the JoinPoint, to the EventDispatcher aspect. handleClick then launches
 * Home2CommentListActivity for the controller's blogId.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.Home2CommentListActivity;
import com.galvalio.o2o.business.home2.view.detail.DetailCommentListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CommentClickListener implements View.OnClickListener {
    final CommentListController controller;
    /**
     * The comment list view; its context, not the tapped View's, is used to launch the activity.
     */
    final DetailCommentListView view;

    CommentClickListener(CommentListController controller, DetailCommentListView view) {
        this.controller = controller;
        this.view = view;
    }

    // traces the click and routes it through the event aspect, which runs handleClick
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            dispatcher.dispatch(new CommentClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Rethrows any Throwable as it is, checked or not, so onClick needs no throws clause
            // or wrapper.
            throw sneakyThrow(thrown);
        }
    }

    static final void handleClick(CommentClickListener listener, View v, JoinPoint jp) {

        Home2CommentListActivity.launch(listener.view.getContext(), listener.controller.blogId);

    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart staticPart = null;

    static {
        // Runs once when the class loads; describes a public onClick(View) returning void and is
        // reused for every click's JoinPoint.
        Factory factory = new Factory(
                "CommentListViewController.java", CommentClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home2.controller.detail.CommentListViewController$1", "android.view.View", "v", "", "void"), 45);
    }
}

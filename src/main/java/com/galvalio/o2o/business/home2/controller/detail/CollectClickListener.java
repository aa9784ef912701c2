/*
 * Handles taps on the collect star. onClick records the tap with the NBS trace engine, builds a
 * JoinPoint from the static part and passes a CollectClickClosure, holding this listener, the View
 * and the JoinPoint, to the EventDispatcher aspect. handleClick does the work: it logs a
 * collection stat and sends a request for the opposite of the controller's collected flag, with a
 * CollectRequestCallback that applies the reply.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.utils.ArticleStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CollectClickListener implements View.OnClickListener {

    final BottomInputViewController controller;

    CollectClickListener(BottomInputViewController controller) {
        this.controller = controller;
    }

    // traces the click and routes it through the event aspect, which runs handleClick
    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            dispatcher.dispatch(new CollectClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, unchanged and unwrapped, so onClick
            // needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    static final void handleClick(CollectClickListener listener, final View v, JoinPoint jp) {

        ArticleStatTracker.trackCollection(listener.controller.params.blogId, listener.controller.params.blogType, listener.controller.params.blogCategory);
        // Passes !collected, so an already collected item requests uncollect; the flag is not
        // touched here and changes only when the callback sees success.
        SocialRequests.loadBlogList(v.getContext(), listener.controller.params.blogId, !listener.controller.collected, new CollectRequestCallback(listener, v));
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart staticPart = null;

    static {
        // Runs once when the class loads; staticPart describes a public onClick(View) returning
        // void and is shared by every click's JoinPoint.
        Factory factory = new Factory(
                "BottomInputViewController.java", CollectClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home2.controller.detail.BottomInputViewController$2", "android.view.View", "v", "", "void"), 108);
    }
}

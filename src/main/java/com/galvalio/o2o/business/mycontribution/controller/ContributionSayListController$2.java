/*
 * Click listener for the linked-article block of a contribution entry; it opens the article's URL
 * rather than the entry's. The path matches the content listener. onClick builds a join point from
 * the static part set up at class load, then passes listener, view and join point to
 * EventDispatcher.aroundClick inside a SayListArticleClickClosure. That closure calls
 * handleArticleClick. Trace enter and exit calls surround the dispatch.
 */
package com.galvalio.o2o.business.mycontribution.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.mycontribution.model.SayInfo;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ContributionSayListController$2 implements View.OnClickListener {
    /**
     * One static part per class, filled by the static initializer before first use.
     */
    private static JoinPoint.StaticPart joinPoint;
    final ContributionSayListController controller;
    final SayInfo info;

    static {
        initJoinPoint();
    }

    ContributionSayListController$2(ContributionSayListController controller, SayInfo info) {
        this.controller = controller;
        this.info = info;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ContributionSayListController.java", ContributionSayListController$2.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.mycontribution.controller.ContributionSayListController$2", "android.view.View", "view", "", "void"), 91);
    }

    /**
     * Reads the URL from the article attached to the captured SayInfo and routes from the view's
     * context; the join point is unused here.
     */
    static final void handleArticleClick(ContributionSayListController$2 listener, View view, JoinPoint point) {
        FFanRouter.route(view.getContext(), listener.info.getArticles().getUrl());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The closure depends on this exact slot order: listener, view, join point.
            Object[] objects = new Object[]{this, view, point};
            // The dispatcher runs the click body through the closure.
            dispatcher.aroundClick(new SayListArticleClickClosure(objects).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets onClick rethrow a checked throwable as is, since the generic cast is erased at run
     * time.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

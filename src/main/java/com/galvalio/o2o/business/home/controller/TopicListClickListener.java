/*
 * Handles a tap on a topic item by routing to the item's detail URL and tracking a topic-list
 * click with the item's id and index. The onClick join point is described once, statically, at
 * class load. Each tap creates a fresh join point, wraps it with the listener and view in a
 * TopicListClickClosure, and passes that to EventDispatcher.aroundClick between the trace enter
 * and exit calls. The work in performClick is reached only through that closure.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.o2o.business.home.model.TopicListModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TopicListClickListener implements View.OnClickListener {

    /**
     * Set once in the static block below and shared by every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jpf = new Factory("TopicListController.java",
                TopicListClickListener.class);
        clickJoinPoint = jpf.makeSJP("method-execution",
                jpf.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.home.controller.TopicListController$1", "android.view.View", "v",
                        "", "void"),
                34);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Made fresh on each click, so each dispatch carries the view that was actually
            // tapped.
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this,
                    this, view);
            EventDispatcher.getInstance()
                    .aroundClick(
                            new TopicListClickClosure(new Object[]{this, view, jp}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Passes the original throwable up unchanged. The exit trace call above is skipped in
            // that case.
            throw rethrow(throwable);
        }
    }

    // Passes on whatever the advice throws, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final TopicListController controller;
    final TopicListModel.Data.TopicItem item;

    TopicListClickListener(TopicListController controller, TopicListModel.Data.TopicItem item) {
        this.controller = controller;
        this.item = item;
    }

    /**
     * Uses the view's context for routing and reads detailUrl, id and mIndex straight from the
     * bound item.
     */
    final static void performClick(TopicListClickListener listener, View view,
                                   JoinPoint jp) {
        FFanRouter.route(view.getContext(), listener.item.detailUrl);
        HomeTrackUtils.trackCateTopicListClick(listener.item.id,listener.item.mIndex);

    }
}

/*
 * Handles clicks on a queue item's coupon banner and holds the owning item view and the model it
 * was created for. onClick builds a join point and passes the listener, view and join point in a
 * closure to EventDispatcher.aroundClick, between NBSEventTraceEngine enter and exit calls. The
 * static onAdClick takes those same values. It records a statistic event through the owner and
 * hands the model's URL to AdvertiseProcessor.processUrlSort with the view's context.
 */
package com.galvalio.brand.food.mvc.view;

import android.view.View;

import com.galvalio.brand.food.model.FoodMyQueueModel;
import com.galvalio.o2o.ffcommon.mvc.controller.AdvertiseProcessor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodMyQueueItemView$3 implements android.view.View.OnClickListener{
    private static JoinPoint.StaticPart joinPoint = null;
    final FoodMyQueueItemView owner;
    /**
     * bindModel creates a new listener for each model whose icon flag is 1, so the URL opened is
     * the one from the latest bind that showed the banner.
     */
    final FoodMyQueueModel model;

    static {
        initAspect();
    }

    private static void initAspect() {
        Factory factory = new Factory("FoodMyQueueItemView.java", FoodMyQueueItemView$3.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.view.FoodMyQueueItemView$3", "android.view.View", "v", "", "void"), 230);
    }

    FoodMyQueueItemView$3(FoodMyQueueItemView owner, FoodMyQueueModel model) {
        this.owner = owner;
        this.model = model;
    }

    static final void onAdClick(FoodMyQueueItemView$3 listener, View v, JoinPoint point) {
        listener.owner.trackEvent("CATERING_QUEUING_MINE_TONG");
        AdvertiseProcessor.getInstance().processUrlSort(v.getContext(), "97", listener.model.getUrl());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick((new QueueItemClickClosureThree(new Object[]{this, v, point})).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

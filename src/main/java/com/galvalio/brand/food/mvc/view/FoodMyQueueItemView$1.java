/*
 * Handles clicks on a queue item's cancel button. Each click builds a join point for onClick and
 * hands the listener, view and join point, packed in a closure, to EventDispatcher.aroundClick
 * between NBSEventTraceEngine enter and exit calls. The static onCancelClick takes those same
 * three values. It reads the button's tag as an order id, has the owning FoodMyQueueItemView show
 * its confirmation dialog and records a cancel statistic for the current city.
 */
package com.galvalio.brand.food.mvc.view;

import android.view.View;

import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodMyQueueItemView$1 implements android.view.View.OnClickListener{
    private static JoinPoint.StaticPart joinPoint = null;
    final FoodMyQueueItemView owner;

    static {
        initAspect();
    }

    private static void initAspect() {
        Factory factory = new Factory("FoodMyQueueItemView.java", FoodMyQueueItemView$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.view.FoodMyQueueItemView$1", "android.view.View", "v", "", "void"), 112);
    }

    FoodMyQueueItemView$1(FoodMyQueueItemView owner) {
        this.owner = owner;
    }

    static final void onCancelClick(FoodMyQueueItemView$1 listener, View v, JoinPoint point) {
        // The tag is the order id that bindModel puts on the cancel button; a button with no tag
        // ignores the click.
        if (v.getTag() != null) {
            listener.owner.showCancelDialog((String)v.getTag());
            CaterStats.trackMyQueueCancel(PlazaManager.getInstance().getCurrentCityId());
        }

    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick((new QueueItemClickClosureOne(new Object[]{this, v, point})).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the same throwable object propagates
        // unchanged.
        throw (T) thrown;
    }

}

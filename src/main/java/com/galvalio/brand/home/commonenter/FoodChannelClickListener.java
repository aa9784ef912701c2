/*
 * Handles a click on one food-channel item. onClick brackets the click with trace enter and exit
 * calls, builds an AspectJ join point from a static part created once by the static initializer,
 * and passes the EventDispatcher a FoodChannelClickClosure whose run calls onChannelClickImpl.
 * That method routes to the channel's URL using the binder's stored context and records the
 * channel's stats event. Each part is skipped when its value is empty.
 */
package com.galvalio.brand.home.commonenter;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.home.model.FoodTopModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodChannelClickListener implements View.OnClickListener {
    /**
     * Null until the static block calls initStaticPart; onClick uses it to build each join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Read when a click happens, so routing uses the context from the binder's latest successful
     * bind.
     */
    final FoodChannelBinder binder;
    /**
     * The channel bean captured when this item was created; it supplies both the route URL and the
     * event id.
     */
    final FoodTopModel.FoodChannelListBean channel;

    FoodChannelClickListener(FoodChannelBinder binder, FoodTopModel.FoodChannelListBean bean) {
        this.binder = binder;
        channel = bean;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // FoodChannelClickClosure reads these back by position: the listener, then the view,
            // then the join point.
            Object[] state = {this, v, joinPoint};
            dispatcher.dispatchClick(new FoodChannelClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Checked throwables from tracing or dispatch leave onClick as they are, without a
            // wrapper.
            throw sneakyThrow(throwable);
        }
    }

    // Actual click handling, invoked through FoodChannelClickClosure by the event dispatcher.
     static final void onChannelClickImpl(FoodChannelClickListener listener, View v, JoinPoint joinPoint) {
        // Routing and tracking are checked separately, so a channel with only an event id is still
        // tracked and one with only a URL is still routed.
        if (!TextUtils.isEmpty(listener.channel.getUrl())) {
            FFanRouter.route(listener.binder.context, listener.channel.getUrl());
        }

        if (!TextUtils.isEmpty(listener.channel.getEventId())) {
            CaterStats.trackEvent(listener.channel.getEventId());
        }
    }

    private static void initStaticPart() {
        Factory factory = new Factory("FoodChannelController.java", FoodChannelClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 51);
    }

    static {
        initStaticPart();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

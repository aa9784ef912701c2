/*
 * Click listener for the dialog's confirm button. Each click is wrapped in a join point and handed
 * to the event dispatcher as a ConfirmCancelClosure, which reaches confirmCancel. confirmCancel
 * sends a cancel request for the order number tagged on the view. The static block builds the
 * join-point description once, when the class loads and before any click. The request's callback
 * shares the processor and activity held here.
 */
package com.galvalio.o2o.h5.route.order;

import android.view.View;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.trade.request.CancelOrderRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OrderCancelProcessor$1 implements View.OnClickListener {
    final  OrderCancelProcessor processor;
    final  BaseAsyncActivity activity;

    /**
     * The view must carry the order number as its tag. The trade code is whatever the processor's
     * most recently handled URL supplied, and may be null.
     */
    static final  void confirmCancel(OrderCancelProcessor$1 listener, View view, JoinPoint joinPoint) {
        String orderNo = (String)view.getTag();
        CancelOrderRequest cancelRequest = new CancelOrderRequest(orderNo);
        cancelRequest.setTradeCode(listener.processor.tradeCode);
        cancelRequest.setDataCallback(new OrderCancelProcessor$1$1(listener));
        // Loading is shown before the request runs, and the callback hides it again when the
        // response arrives.
        listener.processor.showLoading(listener.activity);
        cancelRequest.build().execute();
    }
    static {
        registerJoinPoints();
    }

    private static  void registerJoinPoints() {
        Factory factory =
                new Factory("OrderCancelProcessor.java",
                        OrderCancelProcessor$1.class);
        joinPoint =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1",
                                "onClick",
                                "com.galvalio.o2o.h5.processor.order.OrderCancelProcessor$1",
                                "android.view.View",
                                "v",
                                "",
                                "void"),
                        62);
    }

    private static  JoinPoint.StaticPart joinPoint;
    OrderCancelProcessor$1(OrderCancelProcessor processor, BaseAsyncActivity activity) {
        this.processor = processor;
        this.activity = activity;
    }

    // the click body runs through the event dispatcher's around advice
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The join point binds this listener as both this and target, with the clicked view as
            // its argument.
            JoinPoint thiz = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = new Object[]{this, view, thiz};
            // The element order must match the casts in ConfirmCancelClosure.run.
            dispatcher.aroundClick(new ConfirmCancelClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // When anything throws, onClickEventExit is skipped and the original throwable
            // propagates unchanged, whether checked or not.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

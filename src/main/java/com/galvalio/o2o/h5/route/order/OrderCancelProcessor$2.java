/*
 * Click listener for the dialog's cancel button. Each click is wrapped in a join point and passed
 * to the event dispatcher as a DismissDialogClosure, which leads to dismissDialog closing the
 * processor's shared dialog. The static block prepares the join-point description once, when the
 * class loads.
 */
package com.galvalio.o2o.h5.route.order;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OrderCancelProcessor$2 implements View.OnClickListener {
    final  OrderCancelProcessor processor;

    static final  void dismissDialog(OrderCancelProcessor$2 listener, View view, JoinPoint joinPoint) {
        // The null check makes a repeat click do nothing, as it does a click after the cancel
        // response has already closed the dialog.
        if (listener.processor.dialog != null) {
            listener.processor.dialog.dismiss();
            listener.processor.dialog = null;
        }
    }
    static {
        registerJoinPoints();
    }

    private static  void registerJoinPoints() {
        Factory factory =
                new Factory("OrderCancelProcessor.java",
                        OrderCancelProcessor$2.class);
        joinPoint =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1",
                                "onClick",
                                "com.galvalio.o2o.h5.processor.order.OrderCancelProcessor$2",
                                "android.view.View",
                                "v",
                                "",
                                "void"),
                        90);
    }

    private static  JoinPoint.StaticPart joinPoint;
    OrderCancelProcessor$2(OrderCancelProcessor processor) {
        this.processor = processor;
    }

    // the click body runs through the event dispatcher's around advice
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint thiz = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher  dispatcher = EventDispatcher.getInstance();
            // The element order must match the casts in DismissDialogClosure.run.
            Object[] args = new Object[]{this, view, thiz};
            dispatcher.aroundClick(new DismissDialogClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // A thrown error skips onClickEventExit and propagates as is, whether checked or not.
            throw rethrow(thrown);
        }

    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

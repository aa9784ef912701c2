/*
 * Handles taps on an order goods row by routing them through EventDispatcher.aroundClick.
 * aroundClick receives a closure that, when run, opens the cart view for the bound products. Each
 * click builds an AspectJ join point from a static part prepared once at class load. The dispatch
 * is wrapped between the trace engine's enter and exit calls.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.trade.model.CartProductData;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * OrderGoodsBinder的View的点击事件实现
 */
@NBSInstrumented
class OrderGoodsClickListener implements View.OnClickListener {
    final OrderGoodsBinder binder;
    /**
     * Products handed to the cart view when the row is tapped.
     */
    final CartProductData data;

    static {
        // Prepares the shared static join point part before any instance can handle a click.
        initJoinPoints();
    }

    OrderGoodsClickListener(OrderGoodsBinder binder, CartProductData data) {
        this.binder = binder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // This listener is both the join point's this and its target, and the clicked view is
            // its only argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The array order (listener, view, join point) must match what OnClickClosure.run
            // unpacks.
            EventDispatcher.getInstance().aroundClick(new OnClickClosure(new Object[]{
                    this, v, joinPoint
            }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked or not. The trace exit call is
            // skipped on this path.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickAdvice(OrderGoodsClickListener listener, View view, JoinPoint joinPoint) {
        // Opens the cart view using the tapped view's context and the bound product data.
        TradeService.getInstance().getTrade().getCartView(view.getContext(), listener.data);
    }

    private static void initJoinPoints() {
        Factory factory =
                new Factory("ConfirmGoodsOrderController.java", OrderGoodsClickListener.class);
        clickJoinPoint =
                factory.makeSJP("method-execution", factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.galvalio.o2o.business.trade.mvc.controller.ConfirmGoodsOrderController$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"), 85);
    }

    /**
     * 不声明受检异常地重新抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw sneakyThrow(t) so the compiler sees the path
        // end.
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}

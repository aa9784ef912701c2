/*
 * Click listener for the look-order button of PaySuccessDiscountFragment. It records the click,
 * then chooses a target from the fragment's first order and order count: an H5 order page, the
 * order list, or one order's detail. It then finishes the hosting activity. onClick wraps the
 * listener, the view and a join point built from the static clickJoinPoint into a closure, and
 * hands it to EventDispatcher.aroundClick between the NBS click-trace enter and exit calls.
 * handleClick reads the fragment's order, orders and orderDetailUrl fields. orderDetailUrl only
 * gets a value when the fragment's order-form response is handled, and holds null until then.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.utils.TradeStatsTracker;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.order.OrderModule;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PaySuccessDiscountFragment$2 implements View.OnClickListener {

    /**
     * Describes onClick as a method-execution join point. It is filled once by the static
     * initializer, and each click builds its JoinPoint from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        createJoinPoints();
    }

    final CreateOrderInfo orderInfo;

    final PaySuccessDiscountFragment fragment;

    /**
     * Throws t unchanged. The unchecked generic cast lets checked throwables leave onClick without
     * a throws clause, and the RuntimeException return type only exists so callers can write
     * "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * The checks run in a fixed order. Trade code 7160 wins even when there are several orders.
     * Otherwise, more than one order opens the list, and a single order opens the detail of
     * orderInfo, the order captured at construction. All three branches finish the activity
     * afterwards.
     */
    static final void handleClick(PaySuccessDiscountFragment$2 listener, View view, JoinPoint joinPoint) {
        TradeStatsTracker.trackPaySuccessOrderDetail(listener.fragment.order);

        if (listener.fragment.order.getTradeCode() == 7160) {
            // 如果是影票订单，则走h5详情页
            H5Service.getH5Service().with(view.getContext()).setUrl(listener.fragment.orderDetailUrl).open();
        } else if (listener.fragment.orders.size() > 1) {
            OrderModule.getModule().getService().openOrderList(listener.fragment.getActivity(), true);
        } else {
            OrderModule.getModule().getService().openOrderDetail(view.getContext(), listener.orderInfo.getOrderId(), listener.orderInfo.getTradeCode());
        }
        listener.fragment.getActivity().finish();
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("PaySuccessDiscountFragment.java", PaySuccessDiscountFragment$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.fragment.PaySuccessDiscountFragment$2", "android.view.View", "v", "", "void"), 132);
    }

    /**
     * orderInfo is the fragment's first order as it stood when setupButtons attached this
     * listener.
     */
    PaySuccessDiscountFragment$2(PaySuccessDiscountFragment paySuccessDiscountFragment, CreateOrderInfo orderInfo) {
        this.fragment = paySuccessDiscountFragment;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The closure carries this listener, the view and a join point for this particular
            // call.
            EventDispatcher.getInstance().aroundClick(new PaySuccessDiscountFragment2ClickClosure(new Object[]{this, view, Factory.makeJP(clickJoinPoint, (Object) this, (Object) this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable from tracing or dispatch propagates as it is instead of being wrapped.
            throw rethrow(throwable);
        }
    }
}

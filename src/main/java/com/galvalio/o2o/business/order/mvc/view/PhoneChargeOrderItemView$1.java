package com.galvalio.o2o.business.order.mvc.view;

import android.view.View;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2ocommon.ffservice.order.OrderModule;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener taken out of PhoneChargeOrderItemView; the click body, handleClick, runs when the dispatcher's around
 * advice proceeds through PhoneChargeOrderItemClickRunner.
 */
@NBSInstrumented
class PhoneChargeOrderItemView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPointPart;
    final PhoneChargeOrderItemView owner;

    static {
        Factory factory = new Factory("PhoneChargeOrderItemView.java", PhoneChargeOrderItemView$1.class);
        onClickJoinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.order.mvc.view.PhoneChargeOrderItemView$1", "android.view.View", "v", "", "void"), 0);
    }

    PhoneChargeOrderItemView$1(PhoneChargeOrderItemView owner) {
        this.owner = owner;
    }

    static final void handleClick(PhoneChargeOrderItemView$1 listener, View view, JoinPoint joinPoint) {
        // 订单详情, picked by the order's trade code
        if(view.getTag() instanceof MyOrderDetailModel) {
            MyOrderDetailModel model = (MyOrderDetailModel) view.getTag();
            OrderModule.getModule().getService().openOrderDetail(view.getContext(), model.getOrderNo(), model.getOrderCode());
        }

    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointPart, this, this, view);
            // The state stays ordered as listener, view, join point; PhoneChargeOrderItemClickRunner reads it by index.
            EventDispatcher.getInstance().aroundClick(
                    new PhoneChargeOrderItemClickRunner(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener taken out of LifePayOrderItemView; the click body, handleClick, runs when the dispatcher's around
 * advice proceeds through LifePayOrderItemClickRunner.
 */
@NBSInstrumented
class LifePayOrderItemView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPointPart;
    final LifePayOrderItemView owner;

    static {
        Factory factory = new Factory("LifePayOrderItemView.java", LifePayOrderItemView$1.class);
        onClickJoinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.order.mvc.view.LifePayOrderItemView$1", "android.view.View", "v", "", "void"), 0);
    }

    LifePayOrderItemView$1(LifePayOrderItemView owner) {
        this.owner = owner;
    }

    static final void handleClick(LifePayOrderItemView$1 listener, View v, JoinPoint joinPoint) {
        // Only a view tagged with the order model reacts. Any other tag is ignored.
        if(v.getTag() instanceof MyOrderDetailModel) {
            MyOrderDetailModel orderDetailModel = (MyOrderDetailModel) v.getTag();
            // Opens the same H5 order-detail page as illegal-pay orders. The URL is built
            // from the order number.
            H5Service.getH5Service().with(ActivityUtils.findActivity(v)).setEnabled(true).setUrl(H5Pages.MY_SMARTLIFE_ORDER_DETAIL.getUrl(orderDetailModel.getOrderNo())).start();
        }

    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointPart, this, this, view);
            // The state stays ordered as listener, view, join point; LifePayOrderItemClickRunner reads it by index.
            EventDispatcher.getInstance().aroundClick(
                    new LifePayOrderItemClickRunner(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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

package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.listener.OnOrderReceiveListener;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener taken out of DeliverGoodsOrderItemView; the click body, openOrderDetail, runs when the dispatcher's around
 * advice proceeds through DeliverGoodsOrderItemClickRunner.
 */
@NBSInstrumented
class DeliverGoodsOrderItemView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPointPart;
    final DeliverGoodsOrderItemView owner;

    static {
        Factory factory = new Factory("DeliverGoodsOrderItemView.java", DeliverGoodsOrderItemView$1.class);
        onClickJoinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.order.mvc.view.DeliverGoodsOrderItemView$1", "android.view.View", "v", "", "void"), 0);
    }

    DeliverGoodsOrderItemView$1(DeliverGoodsOrderItemView owner) {
        this.owner = owner;
    }

    static final void openOrderDetail(DeliverGoodsOrderItemView$1 listener, View v, JoinPoint joinPoint) {
        if (v.getTag() instanceof MyOrderDetailModel) {
            MyOrderDetailModel model = (MyOrderDetailModel) v.getTag();
            // The activity is looked up from the clicked view at click time rather than
            // stored in the listener.
            H5Service.getH5Service().withActivity(ActivityUtils.findActivity(v))
            .setFlag(true).url(model.getOrderDetailUrl()).open();
        }


    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointPart, this, this, view);
            // The state stays ordered as listener, view, join point; DeliverGoodsOrderItemClickRunner reads it by index.
            EventDispatcher.getInstance().aroundClick(
                    new DeliverGoodsOrderItemClickRunner(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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

package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.order.OrderModule;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener taken out of FilmOrderItemView; the click body, handleOrderClick, runs when the dispatcher's around
 * advice proceeds through FilmOrderItemClickRunner.
 */
@NBSInstrumented
class FilmOrderItemView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPointPart;
    final FilmOrderItemView owner;

    static {
        Factory factory = new Factory("FilmOrderItemView.java", FilmOrderItemView$1.class);
        onClickJoinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.order.mvc.view.FilmOrderItemView$1", "android.view.View", "v", "", "void"), 0);
    }

    FilmOrderItemView$1(FilmOrderItemView owner) {
        this.owner = owner;
    }

    static final void handleOrderClick(FilmOrderItemView$1 listener, View v, JoinPoint joinPoint) {
        if (v.getTag() instanceof MyOrderDetailModel) {
            MyOrderDetailModel model = (MyOrderDetailModel) v.getTag();
            // these two order codes open their detail page in H5
            if (model.getOrderCode() == 7160
                    || model.getOrderCode() == 7260) {
                H5Service.getH5Service().withActivity(ActivityUtils.findActivity(v))
                        .setFlag(true).url(model.getOrderDetailUrl()).open();
            } else {
                // Every other order code is opened through the order module, using the
                // order number and order code.
                OrderModule.getModule().getService().openOrder(v.getContext(), model.getOrderNo(), model.getOrderCode());
            }
        }


    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointPart, this, this, view);
            // The state stays ordered as listener, view, join point; FilmOrderItemClickRunner reads it by index.
            EventDispatcher.getInstance().aroundClick(
                    new FilmOrderItemClickRunner(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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

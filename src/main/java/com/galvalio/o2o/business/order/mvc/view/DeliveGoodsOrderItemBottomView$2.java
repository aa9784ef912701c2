package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.listener.OnOrderReceiveListener;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.mvc.BaseModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener taken out of DeliveGoodsOrderItemBottomView; the click body, handleLogisticsClick, runs when the dispatcher's around
 * advice proceeds through DeliveGoodsOrderItemSecondClickRunner.
 */
@NBSInstrumented
class DeliveGoodsOrderItemBottomView$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPointPart;
    final DeliveGoodsOrderItemBottomView owner;
    final MyOrderDetailModel model;

    static {
        Factory factory = new Factory("DeliveGoodsOrderItemBottomView.java", DeliveGoodsOrderItemBottomView$2.class);
        onClickJoinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.order.mvc.view.DeliveGoodsOrderItemBottomView$2", "android.view.View", "v", "", "void"), 0);
    }

    DeliveGoodsOrderItemBottomView$2(DeliveGoodsOrderItemBottomView owner, MyOrderDetailModel model) {
        this.owner = owner;
        this.model = model;
    }

    static final void handleLogisticsClick(DeliveGoodsOrderItemBottomView$2 listener, View v, JoinPoint joinPoint) {
        H5Service.getH5Service().newLauncher(ActivityUtils.findActivity(listener.owner))
        .setFlag(true).setUrl(listener.model.getLogisticsDetailUrl()).launch();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointPart, this, this, view);
            // The state stays ordered as listener, view, join point; DeliveGoodsOrderItemSecondClickRunner reads it by index.
            EventDispatcher.getInstance().aroundClick(
                    new DeliveGoodsOrderItemSecondClickRunner(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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

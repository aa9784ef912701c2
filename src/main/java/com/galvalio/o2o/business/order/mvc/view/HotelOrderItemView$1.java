package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.hotel.HotelServiceError;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2ocommon.ffservice.u.HotelService;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener taken out of HotelOrderItemView; the click body, handleClick, runs when the dispatcher's around
 * advice proceeds through HotelOrderItemClickRunner.
 */
@NBSInstrumented
class HotelOrderItemView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPointPart;
    final HotelOrderItemView owner;

    static {
        Factory factory = new Factory("HotelOrderItemView.java", HotelOrderItemView$1.class);
        onClickJoinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.order.mvc.view.HotelOrderItemView$1", "android.view.View", "v", "", "void"), 0);
    }

    HotelOrderItemView$1(HotelOrderItemView owner) {
        this.owner = owner;
    }

    static final void handleClick(HotelOrderItemView$1 listener, View v, JoinPoint joinPoint) {
        // Only a view whose tag is the order model reacts. A click on an untagged view, or
        // one tagged with anything else, does nothing.
        if(v.getTag() instanceof MyOrderDetailModel) {
        	HotelService hotelService = HotelService.getHotelService();
        	// The hotel service can be absent. In that case the user sees an upgrade
        	// dialog instead of the order detail.
        	if (hotelService != null) {
        		hotelService.getNavigator().openOrderDetail(v.getContext(), ((MyOrderDetailModel)v.getTag()).getOrderNo());
        	} else {
        		HotelServiceError.showUpgradeDialog(v.getContext());
        	}
        }

    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointPart, this, this, view);
            // The state stays ordered as listener, view, join point; HotelOrderItemClickRunner reads it by index.
            EventDispatcher.getInstance().aroundClick(
                    new HotelOrderItemClickRunner(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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

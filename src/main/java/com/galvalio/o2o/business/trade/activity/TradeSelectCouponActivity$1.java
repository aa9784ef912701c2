package com.galvalio.o2o.business.trade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.entity.OrderRelatedCoupon;
import com.galvalio.o2o.business.trade.fragment.TradeSelectCouponFragment;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener taken out of TradeSelectCouponActivity; the click body, handleClick, runs when the dispatcher's around
 * advice proceeds through TradeSelectCouponClickClosure.
 */
@NBSInstrumented
class TradeSelectCouponActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPointPart;
    final TradeSelectCouponActivity activity;

    static {
        Factory factory = new Factory("TradeSelectCouponActivity.java", TradeSelectCouponActivity$1.class);
        onClickJoinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.trade.activity.TradeSelectCouponActivity$1", "android.view.View", "v", "", "void"), 0);
    }

    TradeSelectCouponActivity$1(TradeSelectCouponActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(TradeSelectCouponActivity$1 listener, View v, JoinPoint joinPoint) {
        // The cast requires mFragment to be the TradeSelectCouponFragment added in onCreate.
        ((TradeSelectCouponFragment) listener.activity.getCouponFragment()).confirmSelection();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointPart, this, this, view);
            // The state stays ordered as listener, view, join point; TradeSelectCouponClickClosure reads it by index.
            EventDispatcher.getInstance().aroundClick(
                    new TradeSelectCouponClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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

package com.galvalio.o2o.business.appliance.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.appliance.helper.ApplianceNavigation;
import com.galvalio.o2o.business.appliance.helper.ApplianceStats;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on a CouponItemView. Opens the coupon page of the owner's product id. The body runs through CouponItemClickClosure and the event dispatcher.
 */
@NBSInstrumented
class CouponItemView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CouponItemView owner;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory joinPointFactory = new Factory("CouponItemView.java", CouponItemView$1.class);
        onClickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.appliance.view.CouponItemView$1", "android.view.View", "v", "", "void"), 0);
    }

    CouponItemView$1(CouponItemView owner) {
        this.owner = owner;
    }

    static final void onClickAdvice(CouponItemView$1 listener, View view, JoinPoint joinPoint) {
        ApplianceStats.trackCouponArea();
        ApplianceNavigation.openCoupon(view.getContext(), listener.owner.productId);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new CouponItemClickClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

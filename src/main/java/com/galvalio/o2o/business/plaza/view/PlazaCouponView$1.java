package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.activity.PlazaCouponsActivity;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * "More" click: opens the plaza's coupon list.
 */
@NBSInstrumented
class PlazaCouponView$1 implements View.OnClickListener {
    /**
     * Built once in the static block and passed to the dispatcher with every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Fixed when the section is bound; a later bind brings a new listener.
     */
    final PlazaCouponView couponView;
    final String plazaId;
    final String plazaName;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PlazaCouponView.java", PlazaCouponView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.view.PlazaCouponView$1", "android.view.View",
                "view", "", "void"), 0);
    }

    PlazaCouponView$1(PlazaCouponView couponView, String plazaId, String plazaName) {
        this.couponView = couponView;
        this.plazaId = plazaId;
        this.plazaName = plazaName;
    }

    // click handling, run by the event aspect around onClick
    static final void onClickBody(PlazaCouponView$1 clickListener, View view, JoinPoint joinPoint) {
        PlazaCouponsActivity.launch(view.getContext(), clickListener.plazaId, clickListener.plazaName,
                "MALL_PLAZADETAIL_COUPON_MORE");
        PlazaDetailTracker.trackNearbyCouponMore();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Same order as the parameters of onClickBody.
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new PlazaCouponViewClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, with no wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles a click on the discounts section's more button. It opens PlazaFlashBuyActivity for the
 * plaza id and name captured when the listener was made, then records the tap with
 * PlazaDetailTracker. onClick traces the click, builds a join point from the class-wide static
 * part, and hands the listener, view and join point to a closure for EventDispatcher.aroundClick.
 * Any throwable, checked or not, is rethrown unchanged without wrapping.
 */
package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.activity.PlazaFlashBuyActivity;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * "More" click: opens the plaza's flash buy list.
 */
@NBSInstrumented
class PlazaDiscountsView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PlazaDiscountsView discountsView;
    /**
     * Plaza id and name are fixed per listener; setFlashBuyData makes a new listener to change
     * them.
     */
    final String plazaId;
    final String plazaName;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PlazaDiscountsView.java", PlazaDiscountsView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.view.PlazaDiscountsView$1", "android.view.View",
                "view", "", "void"), 71);
    }

    PlazaDiscountsView$1(PlazaDiscountsView discountsView, String plazaId, String plazaName) {
        this.discountsView = discountsView;
        this.plazaId = plazaId;
        this.plazaName = plazaName;
    }

    // click handling, run by the event aspect around onClick
    static final void onClickBody(PlazaDiscountsView$1 clickListener, View view, JoinPoint joinPoint) {
        // Launches with the clicked view's context plus a fixed source tag and a fixed title;
        // tracking runs after the launch call returns.
        PlazaFlashBuyActivity.launch(view.getContext(), clickListener.plazaId, clickListener.plazaName, "MALL_PLAZADETAIL_SUPERPRODUCT_MORE",
                "精选优惠");
        PlazaDetailTracker.trackNearbyGoodsMore();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new PlazaDiscountsViewClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any throwable leave onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

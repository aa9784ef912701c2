/*
 * Handles taps on the flash sale title bar. onClick builds a join point from the static part set
 * up in the class initializer. It packs this listener, the view and the join point into a
 * FlashBuyTitleClosure and hands that to the EventDispatcher's around-click advice, reporting
 * entry and exit to the trace engine. When the advice proceeds, handleClick records a statistic
 * and opens the product list for the model's ad. It passes the source code, the source name and
 * the detail fragment's title.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.baihuo.fragment.BaihuoDetailFragment;
import com.galvalio.o2o.business.baihuo.helper.BaihuoNavigator;
import com.galvalio.o2o.business.baihuo.helper.DepartmentStoreStats;
import com.galvalio.o2o.business.baihuo.model.FlashBuyTitleModel;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FlashBuyTitleClickListener implements android.view.View.OnClickListener {

    final FlashBuyTitleBinder binder;
    /**
     * Captured at bind time; handleClick needs its ad info to be non-null.
     */
    final FlashBuyTitleModel model;

    FlashBuyTitleClickListener(FlashBuyTitleBinder binder, FlashBuyTitleModel model) {
        this.binder = binder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        try {
            com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventEnter(view, this);
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            dispatcher.aroundClick(new FlashBuyTitleClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648)); com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Checked throwables from the advice pass through onClick unchanged, although onClick
            // declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows whatever the around advice throws without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static description of the onClick execution, built once below and reused by makeJP on every
     * tap.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart clickStaticPart;

    static {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FlashBuyTitleBarController.java", FlashBuyTitleClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.baihuo.controller.FlashBuyTitleBarController$1", "android.view.View", "v", "", "void"), 57);
    }

    /*
    跳转到商品列表页
     */
    static final void handleClick(FlashBuyTitleClickListener controller, android.view.View view, org.aspectj.lang.JoinPoint joinPoint) {
        DepartmentStoreStats.trackPromoAreaMore();

        BaihuoNavigator.openProductList(view.getContext(), controller.model.getAdInfo().getAdId(),
                controller.model.getSourceCode(), controller.model.getSourceName(), BaihuoDetailFragment.title);
    }
    
}

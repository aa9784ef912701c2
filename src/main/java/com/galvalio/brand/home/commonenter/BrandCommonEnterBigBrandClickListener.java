/*
 * Click listener for the big-brand entry. onClick wraps the click in trace calls, builds a join
 * point from the static part made when the class loads, and passes a
 * CommonEnterBigBrandClickClosure to EventDispatcher.aroundClick. When that closure runs,
 * handleClick records a statistics event and launches BrandBigBrandActivity.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import com.galvalio.brand.brand.activity.BrandBigBrandActivity;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandCommonEnterBigBrandClickListener implements View.OnClickListener {

    final BrandCommonEnterBinder binder;

    BrandCommonEnterBigBrandClickListener(BrandCommonEnterBinder binder) {
        this.binder = binder;
    }

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    /**
     * Uses only the clicked view's context; the listener and join point arguments go unused.
     */
    final static void handleClick(BrandCommonEnterBigBrandClickListener brandCommonEnterBigBrandClickListener, View v, JoinPoint joinPoint) {
        BrandStatHelper.trackShoppingBrandHomeBrandIntro();
        BrandBigBrandActivity.launch(v.getContext());
    }

    private static void initJoinPoints() {
        // The method signature describes onClick of BrandCommonEnterController$3, not onClick of
        // this class.
        final Factory joinPointFactory = new Factory(
                "BrandCommonEnterController.java", BrandCommonEnterBigBrandClickListener.class);
        joinPointStaticPart = joinPointFactory.makeSJP(
                "method-execution",
                joinPointFactory.makeMethodSig("1", "onClick",
                        "com.galvalio.brand.home.controller.BrandCommonEnterController$3",
                        "android.view.View", "v", "", "void"), 78);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The closure casts by position, so the order must stay listener, view, join point.
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new com.galvalio.brand.home.commonenter.CommonEnterBigBrandClickClosure(state).linkClosureAndJoinPoint(69648));
            // Skipped when the advice throws; the throwable is then rethrown unchanged through
            // sneakyThrow.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows whatever the around advice throws without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Static initialisation sets joinPointStaticPart before any click can reach onClick.
        initJoinPoints();
    }
}

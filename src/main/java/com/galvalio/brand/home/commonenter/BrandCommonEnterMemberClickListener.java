/*
 * Click listener for the member-card entry. onClick wraps the click in trace calls, builds a join
 * point from the static part made when the class loads, and passes a CommonEnterMemberClickClosure
 * to EventDispatcher.aroundClick. When that closure runs, handleClick records a statistics event
 * and asks the coupon service to open the member card.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandCommonEnterMemberClickListener implements View.OnClickListener {

    final BrandCommonEnterBinder binder;

    BrandCommonEnterMemberClickListener(BrandCommonEnterBinder binder) {
        this.binder = binder;
    }

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    /**
     * Uses only the clicked view's context; the listener and join point arguments go unused.
     */
    final static void handleClick(BrandCommonEnterMemberClickListener brandCommonEnterMemberClickListener, View v, JoinPoint joinPoint) {
        BrandStatHelper.trackShoppingBrandHomeMemberCard();
        // The service is looked up through CouponServiceFactory on every click rather than kept in
        // a field.
        CouponServiceFactory.getModule().getService().openMemberCard(v.getContext());
    }


    private static void initJoinPoints() {
        final Factory joinPointFactory = new Factory(
                "BrandCommonEnterController.java", BrandCommonEnterMemberClickListener.class);
        // The method signature describes onClick of BrandCommonEnterController$2, not onClick of
        // this class.
        joinPointStaticPart = joinPointFactory.makeSJP(
                "method-execution",
                joinPointFactory.makeMethodSig("1", "onClick",
                        "com.galvalio.brand.home.controller.BrandCommonEnterController$2",
                        "android.view.View", "v", "", "void"), 67);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The closure casts by position, so the order must stay listener, view, join point.
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new com.galvalio.brand.home.commonenter.CommonEnterMemberClickClosure(state).linkClosureAndJoinPoint(69648));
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

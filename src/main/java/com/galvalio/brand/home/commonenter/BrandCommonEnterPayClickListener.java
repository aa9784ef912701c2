/*
 * Click listener for the pay entry. onClick wraps the click in trace calls, builds a join point
 * from the static part made when the class loads, and passes a CommonEnterPayClickClosure to
 * EventDispatcher.aroundClick. When that closure runs, handleClick records a statistics event and
 * starts flash pay through TradeService.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandCommonEnterPayClickListener implements View.OnClickListener {

    final BrandCommonEnterBinder binder;

    BrandCommonEnterPayClickListener(BrandCommonEnterBinder binder) {
        this.binder = binder;
    }

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    /**
     * Uses only the clicked view's context; the listener and join point arguments go unused.
     */
    final static void handleClick(BrandCommonEnterPayClickListener brandCommonEnterPayClickListener, View v, JoinPoint joinPoint) {
        BrandStatHelper.trackShoppingBrandHomePayment();
        // Flash pay starts with SearchArea.CITY, and its title is read from the frash_pay_title
        // string resource on each click.
        TradeService.getInstance().getTrade().startFlashPay(v.getContext(), SearchArea.CITY, ResourceUtils.getString(R.string.frash_pay_title));
    }


    private static void initJoinPoints() {
        final Factory joinPointFactory = new Factory(
                "BrandCommonEnterController.java", BrandCommonEnterPayClickListener.class);
        // The method signature describes onClick of BrandCommonEnterController$1, not onClick of
        // this class.
        joinPointStaticPart = joinPointFactory.makeSJP(
                "method-execution",
                joinPointFactory.makeMethodSig("1", "onClick",
                        "com.galvalio.brand.home.controller.BrandCommonEnterController$1",
                        "android.view.View", "v", "", "void"), 54);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The closure casts by position, so the order must stay listener, view, join point.
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new com.galvalio.brand.home.commonenter.CommonEnterPayClickClosure(state).linkClosureAndJoinPoint(69648));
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

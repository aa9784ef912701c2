/*
 * Handles a tap on the brand home pay block by sending the work through the shared click advice.
 * onClick brackets the call with NBSEventTraceEngine enter and exit calls. It builds a join point
 * from the static part made once at class load and hands EventDispatcher.aroundClick a closure
 * holding this listener, the view and that join point. When the closure runs, onPayClick records a
 * statistic and opens the flash pay list for the city area, titled from a string resource.
 */
package com.galvalio.brand.brand.mvc.controller;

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
class BrandHomePayClickListener implements View.OnClickListener {

    // ======== ASPECTJ ========
    private static JoinPoint.StaticPart staticPart = null;

    static {
        // Runs once per class load, so every onClick reuses the same static part.
        initStaticPart();
    }

    final PayBinder binder;

    BrandHomePayClickListener(PayBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The order matters: the closure casts index 0 to the listener, 1 to the view and 2 to
            // the join point.
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new BrandHomePayClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BrandHomePayController.java", BrandHomePayClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandHomePayController$1", "android.view.View", "v", "", "void"), 67);
    }

    static final void onPayClick(BrandHomePayClickListener listener, View v, JoinPoint jp) {
        // With a null view there is no context, so nothing is tracked or opened.
        if (v != null) {

            BrandStatHelper.trackFlashPayClick();
            TradeService tradeService = TradeService.getInstance();
            tradeService.getTrade().openFlashPayList(v.getContext(),SearchArea.CITY, ResourceUtils.getString(R.string.frash_pay_title));
        }
    }

    // lets checked throwables from the advice pass through onClick unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

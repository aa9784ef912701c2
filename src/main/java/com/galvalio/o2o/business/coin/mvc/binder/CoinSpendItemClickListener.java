/*
 * Handles clicks on a spend-coupon row. onClick packs the listener, the view and a join point
 * built from the static signature into a CoinSpendClickClosure, then passes it to
 * EventDispatcher.aroundClick between the trace engine's enter and exit calls. When the dispatcher
 * runs the closure, handleClick first records a tracking event with the item id and then asks the
 * owning binder to open the exchange page for the captured model.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.coin.model.CoinSpendCouponModel;
import com.galvalio.o2o.business.coin.utils.CoinTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CoinSpendItemClickListener implements View.OnClickListener {
    /**
     * Both fields are set once by CoinSpendBinder.bind and are read only in handleClick.
     */
    final CoinSpendBinder binder;
    final CoinSpendCouponModel model;

    CoinSpendItemClickListener(CoinSpendBinder binder, CoinSpendCouponModel model) {
        this.binder = binder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The state order {listener, view, join point} must match the casts in
            // CoinSpendClickClosure.run. Reordering it causes a ClassCastException when the
            // closure runs.
            EventDispatcher.getInstance().aroundClick(
                    new CoinSpendClickClosure(new Object[]{this, v, Factory.makeJP(executionSignature, this, this, v)}).linkClosureAndJoinPoint(69648)
            );
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Tracking happens before navigation, so the event is recorded even if the page launch fails.
     */
    static final void handleClick(CoinSpendItemClickListener clickListener, View v, JoinPoint jp) {
        CoinTrackUtils.trackSpendCoupon(clickListener.model.getItemId());
        clickListener.binder.openExchangePage(v.getContext(), clickListener.model);
    }

    /**
     * This is assigned in the static initializer, which runs before any instance exists, so makeJP
     * in onClick always receives it.
     */
    private static JoinPoint.StaticPart executionSignature;
    static { initSignature(); }
    private static void initSignature() {
        Factory factory = new Factory("CoinSpendCouponListController.java", CoinSpendItemClickListener.class);
        // The join point describes a public onClick(View) returning void. Its declaring type is
        // the controller's anonymous class, so that type name, not this class, is what the join
        // point reports.
        executionSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.mvc.controller.CoinSpendCouponListController$1", "android.view.View", "v", "", "void"), 39);
    }
}

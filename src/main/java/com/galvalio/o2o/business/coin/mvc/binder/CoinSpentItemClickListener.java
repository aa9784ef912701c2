/*
 * Handles clicks on a spent-coupon row. onClick packs the listener, the view and a join point into
 * a CoinSpentClickClosure, then hands it to EventDispatcher.aroundClick between the trace engine's
 * enter and exit calls. When that closure runs, handleClick records a tracking event with the
 * content id. It then either opens the exchange page through the binder or, for a user who is not
 * logged in, launches the service navigator using the binder's stored context.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import android.content.Intent;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.coin.model.CoinSpentCouponModel;
import com.galvalio.o2o.business.coin.utils.CoinTrackUtils;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.pay.sub.zhongyintong.a.ZhongyinTongNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CoinSpentItemClickListener implements View.OnClickListener {
    /**
     * Both fields are set by CoinSpentBinder.bind, and only when limitStatus is not 1.
     */
    final CoinSpentBinder binder;
    final CoinSpentCouponModel model;

    CoinSpentItemClickListener(CoinSpentBinder binder, CoinSpentCouponModel model) {
        this.binder = binder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(
                    new CoinSpentClickClosure(new Object[]{this, v, Factory.makeJP(executionSignature, this, this, v)}).linkClosureAndJoinPoint(69648)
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
     * Tracking uses contentId, unlike the spend list, which tracks itemId, and it runs whether or
     * not the user is logged in.
     */
    static final void handleClick(CoinSpentItemClickListener clickListener, View v, JoinPoint jp) {
        CoinTrackUtils.trackZoneCoupon(clickListener.model.getContentId());
        if (ZhongyinTongNavigator.isLoggedIn()) {
            clickListener.binder.openExchangePage(v.getContext(), clickListener.model);
        } else {
            // This branch uses binder.context, taken from the last bound view, instead of the
            // clicked view's context, and passes a null Intent to the navigator.
            ServiceLocator.getService().getNavigator().launch(clickListener.binder.context, (Intent) null);
        }
    }

    /**
     * This is set by the static initializer before any instance exists, so every makeJP call in
     * onClick gets a non-null static part.
     */
    private static JoinPoint.StaticPart executionSignature;
    static { initSignature(); }
    private static void initSignature() {
        Factory factory = new Factory("CoinSpentCouponListController.java", CoinSpentItemClickListener.class);
        // The join point describes the anonymous onClick(View) of the spent-list controller, so
        // that type name is what it reports.
        executionSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.mvc.controller.CoinSpentCouponListController$1", "android.view.View", "v", "", "void"), 57);
    }
}

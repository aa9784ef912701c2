/*
 * Click listener for the buy section's title row. It only records a title-click event and does not
 * navigate. As with the item listeners, onClick passes a BuyClickClosure4 carrying the listener,
 * the view and a join point to EventDispatcher.aroundClick, between trace calls. Unlike the item
 * listeners, onClick_aroundBody0 has no debounce check, so each click that reaches it is tracked.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionBuyModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeSelectionBuyView$4 implements View.OnClickListener {
    /**
     * Initialised by the static block before first use.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HomeSelectionBuyModel model;
    final HomeSelectionBuyView buyView;

    HomeSelectionBuyView$4(HomeSelectionBuyView buyView, HomeSelectionBuyModel model) {
        this.buyView = buyView;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            // Exceptions from the dispatch bypass onClickEventExit and reach the caller through
            // sneakyThrow.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new BuyClickClosure4(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void onClick_aroundBody0(HomeSelectionBuyView$4 ajc$this, View v, JoinPoint joinPoint) {
        // The id comes first and the promotion code second, the reverse of
        // trackDiscoverPromoClick's order. Both come from sublist item 0. Position 7 is sent as
        // "7".
        HomeTrackUtils.trackDiscoverPromoTitleClick(ajc$this.model.getSublist().get(0).getId(), ajc$this.model.getSublist().get(0).getPromotionCode(), String.valueOf(ajc$this.model.getPosition()));
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Throws the given throwable as is, and the caller's throw is never reached.
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("HomeSelectionBuyView.java", HomeSelectionBuyView$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.selection.HomeSelectionBuyView$4", "android.view.View", "v", "", "void"), 254);
    }
}

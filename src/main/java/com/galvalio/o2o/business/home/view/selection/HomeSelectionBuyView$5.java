/*
 * Click listener for the "more" row of the buy section. It opens FindQualityActivity and then
 * records a more-click event. onClick hands a BuyClickClosure5 with the listener, the view and a
 * join point to EventDispatcher.aroundClick, between trace enter and exit calls.
 * onClick_aroundBody0 does not read the sublist and has no debounce check.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.FindQualityActivity;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionBuyModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeSelectionBuyView$5 implements View.OnClickListener {
    /**
     * Set during class initialisation by the static block.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HomeSelectionBuyModel model;
    final HomeSelectionBuyView buyView;

    HomeSelectionBuyView$5(HomeSelectionBuyView buyView, HomeSelectionBuyModel model) {
        this.buyView = buyView;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            // If anything in the dispatch throws, the exit trace is skipped and the throwable
            // propagates unchanged.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new BuyClickClosure5(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void onClick_aroundBody0(HomeSelectionBuyView$5 ajc$this, View v, JoinPoint joinPoint) {
        // The activity is started from the clicked view's context, before tracking. If launch
        // throws, no event is recorded.
        FindQualityActivity.launch(v.getContext());
        // Only the position is sent, converted by string concatenation, so position 5 becomes "5".
        HomeTrackUtils.trackDiscoverPromoMoreClick("" + ajc$this.model.getPosition());
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Relies on erasure: the cast is unchecked, and the original throwable is thrown.
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("HomeSelectionBuyView.java", HomeSelectionBuyView$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.selection.HomeSelectionBuyView$5", "android.view.View", "v", "", "void"), 262);
    }
}

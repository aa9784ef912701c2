/*
 * Click listener for the first recommended item of the buy section. When the debounce check
 * passes, it records a promo click and opens that item's detail page through the H5 service.
 * onClick does not do this work inline. It wraps the listener, the clicked view and a join point
 * built from ajc$tjp_0 into a BuyClickClosure1, then hands that to EventDispatcher.aroundClick
 * between the trace enter and exit calls. onClick_aroundBody0 holds the click's effect and reads
 * the model captured when the listener was made.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionBuyModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeSelectionBuyView$1 implements View.OnClickListener {
    /**
     * Filled by the static block at class initialisation, so it is set before any instance can
     * receive a click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HomeSelectionBuyModel model;
    final HomeSelectionBuyView buyView;

    HomeSelectionBuyView$1(HomeSelectionBuyView buyView, HomeSelectionBuyModel model) {
        this.buyView = buyView;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            // Enter and exit bracket the dispatch. If aroundClick throws, the exit call is skipped
            // and the throwable leaves unchanged through sneakyThrow.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new BuyClickClosure1(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void onClick_aroundBody0(HomeSelectionBuyView$1 ajc$this, View v, JoinPoint joinPoint) {
        // When isIntervalElapsed returns false, the click is dropped entirely: nothing is tracked
        // and no page opens.
        if (ClickDebouncer.isIntervalElapsed()) {
            // Every value here comes from sublist item 0, so the sublist needs at least one item.
            // The position is turned into text, so position 3 is sent as "3".
            HomeTrackUtils.trackDiscoverPromoClick(ajc$this.model.getSublist().get(0).getPromotionCode(), ajc$this.model.getSublist().get(0).getId(), String.valueOf(ajc$this.model.getPosition()));
            H5Service.getH5Service().with(v.getContext()).url(H5Pages.DEFAULT_URL.getUrl(ajc$this.model.getSublist().get(0).getDetailUrl()) + "&fspmid=PUB_HOMEPAGE_DISCOVERPROMO").title("").open();
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does not wrap or convert the throwable. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("HomeSelectionBuyView.java", HomeSelectionBuyView$1.class);
        // Describes onClick as taking one View named v and returning void, for use by
        // Factory.makeJP in onClick.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.selection.HomeSelectionBuyView$1", "android.view.View", "v", "", "void"), 206);
    }
}

/*
 * Handles a tap on one item view in the multi-goods row, which shows up to three goods. The tap
 * goes through EventDispatcher.aroundClick inside a Click4Closure, whose run calls
 * openGoodsDetail. openGoodsDetail opens that item's detail URL as an H5 page, tagged with a stat
 * event name, then records a goods click. NBSEventTraceEngine calls wrap the dispatch, and the
 * join point reuses a static part built when the class loads.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.appliance.helper.ApplianceClickStat;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyUrlUtils;
import com.galvalio.o2o.ffcommon.utils.ViewUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.web.WebServiceFactory;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MultiGoodsClickListener implements View.OnClickListener {
    /**
     * Filled by ajc$preClinit from the static initializer, so it is ready before the first click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final NewUserController outer;
    /**
     * Each listener holds the one GoodsModel for its own item view, so taps on different items
     * open different pages.
     */
    final GoodsModel goodsModel;

    MultiGoodsClickListener(NewUserController outer, GoodsModel goodsModel) {
        this.outer = outer;
        this.goodsModel = goodsModel;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewUserController.java", MultiGoodsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.appliance.controller.NewUserController$4", "android.view.View", "v", "", "void"), 135);
    }

    static {
        ajc$preClinit();
    }

    // Click body invoked through the woven around-closure
    static final void openGoodsDetail(MultiGoodsClickListener listener, View view, JoinPoint joinPoint) {
        // The detail URL is formatted by FlashBuyUrlUtils.formatUrl, then wrapped by
        // H5Pages.DEFAULT_URL.getUrl. statEvent attaches an event name to this open request,
        // separate from the ApplianceClickStat call that follows.
        WebServiceFactory.getWebService().with(ViewUtils.getContext(view))
                .url(H5Pages.DEFAULT_URL.getUrl(FlashBuyUrlUtils.formatUrl(listener.goodsModel.getDetailUrl())))
                .statEvent("APPLIANCE_APPLIANCEDETAIL_SW").open();
        ApplianceClickStat.onGoodsClick();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Click4Closure.run casts state[0], state[1] and state[2] back in exactly this order.
            EventDispatcher.getInstance().aroundClick(new Click4Closure(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // An exception from the dispatch bypasses onClickEventExit and is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast to T rethrows any Throwable, checked or not, without wrapping.
        throw (T) thrown;
    }
}

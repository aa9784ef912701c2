/*
 * Handles a tap on the single-product block when the goods list holds exactly one item. The tap
 * passes through EventDispatcher.aroundClick inside a Click1Closure, whose run calls openDetail.
 * openDetail opens the first good's detail URL as an H5 page tagged with a stat event name, then
 * records a goods click. NBSEventTraceEngine calls bracket the dispatch, and the join point reuses
 * a static part built when the class loads.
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

import java.util.List;

@NBSInstrumented
class SingleGoodsClickListener implements View.OnClickListener {
    /**
     * Created by ajc$preClinit in the static initializer, so each click only builds the dynamic
     * join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final NewUserController outer;
    /**
     * A raw List whose element 0 is cast to GoodsModel on click. NewUserController creates this
     * listener only in its one-good branch, so index 0 exists.
     */
    final List goodsList;

    SingleGoodsClickListener(NewUserController outer, List goodsList) {
        this.outer = outer;
        this.goodsList = goodsList;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewUserController.java", SingleGoodsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.appliance.controller.NewUserController$1", "android.view.View", "v", "", "void"), 73);
    }

    static {
        ajc$preClinit();
    }

    // Click body invoked through the woven around-closure
    static final void openDetail(SingleGoodsClickListener listener, View view, JoinPoint joinPoint) {
        // Only the first element is used. Its detail URL passes through FlashBuyUrlUtils.formatUrl
        // and then H5Pages.DEFAULT_URL.getUrl before opening.
        WebServiceFactory.getWebService().with(ViewUtils.getContext(view))
                .url(H5Pages.DEFAULT_URL.getUrl(FlashBuyUrlUtils.formatUrl(((GoodsModel) listener.goodsList.get(0)).getDetailUrl())))
                .statEvent("APPLIANCE_APPLIANCEDETAIL_SW").open();
        ApplianceClickStat.onGoodsClick();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Click1Closure.run casts state[0] to the listener, state[1] to the view and state[2]
            // to the join point, matching this array.
            EventDispatcher.getInstance().aroundClick(new Click1Closure(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // On failure, onClickEventExit is skipped and the caught Throwable is rethrown
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With T erased, the cast is a no-op at runtime, so checked exceptions escape onClick
        // without being wrapped.
        throw (T) thrown;
    }
}

/*
 * Opens a goods item's detail page when its row is clicked. The binder creates one listener per
 * bound goods model. onClick sends the click through a GoodsItemClickClosure to
 * EventDispatcher.aroundClick, and the closure's run reaches openDetail. openDetail routes to the
 * goods detail URL through FFanRouter using the view's context, then records the click with the
 * goods' list index and id. The join point's static part is created once in the static
 * initializer.
 */
package com.galvalio.o2o.business.plaza.click;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.model.PlazaGoodsDivisionModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GoodsItemClickListener implements View.OnClickListener {

    /**
     * Captured when the row is bound, so a click reports the goods from that bind; a later bind
     * attaches a new listener.
     */
    final PlazaGoodsDivisionModel.Data.Goods goods;
    final GoodsListItemBinder binder;

    GoodsItemClickListener(GoodsListItemBinder binder, PlazaGoodsDivisionModel.Data.Goods goods) {
        this.binder = binder;
        this.goods = goods;
    }

    /**
     * Routing runs before tracking, so if the router throws, the click is not tracked.
     */
    static final void openDetail(GoodsItemClickListener listener, View v, JoinPoint joinPoint) {
        FFanRouter.route(v.getContext(), listener.goods.getDetailUrl());
        PlazaDetailTracker.trackGoodsList(listener.goods.index,listener.goods.getId());
    }

    private static JoinPoint.StaticPart onClickStaticPart;
    private static void initStaticParts() {
        Factory factory = new Factory("PlazaGoodsListController.java", GoodsItemClickListener.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.controller.PlazaGoodsListController$1", "android.view.View", "v", "", "void"), 78);
    }

    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // If aroundClick throws, the exit trace call is skipped and the Throwable is rethrown
            // unchanged.
            EventDispatcher.getInstance().aroundClick(new GoodsItemClickClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows whatever the dispatcher throws without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticParts();
    }
}

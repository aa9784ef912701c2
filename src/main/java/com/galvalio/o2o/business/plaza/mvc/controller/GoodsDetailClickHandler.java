/*
 * Handles a tap on one sale-goods tile: it routes to the goods' detail URL and logs the tap with
 * the tile's one-based position. onClick wraps the work in NBSEventTraceEngine enter and exit
 * calls. It builds an AspectJ join point from the static part prepared at class load. It then
 * hands EventDispatcher a GoodsDetailClickClosure that holds this handler, the view and that join
 * point. The routing itself is in openGoodsDetail, which the closure calls with that stored state.
 * PlazaDetailGoodsBinder creates one handler per bound tile.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.model.PlazaGoodsDivisionModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 特卖商品点击事件
 */
@NBSInstrumented
class GoodsDetailClickHandler implements View.OnClickListener {
    /**
     * Must be declared above the static block, because static initializers run in textual order:
     * the "= null" runs first, and initStaticPart then fills the field.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PlazaDetailGoodsBinder binder;
    final PlazaGoodsDivisionModel.Data.Goods goods;
    final int index;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PlazaDetailGoodsController.java", GoodsDetailClickHandler.class);
        // The descriptor names onClick on PlazaDetailGoodsController$2, taking View v, in source
        // file PlazaDetailGoodsController.java, so the join point reports those names rather than
        // this class.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.mvc.controller.PlazaDetailGoodsController$2",
                "android.view.View", "v", "", "void"), 125);
    }

    GoodsDetailClickHandler(PlazaDetailGoodsBinder binder, PlazaGoodsDivisionModel.Data.Goods goods, int index) {
        this.binder = binder;
        this.goods = goods;
        this.index = index;
    }

    /**
     * Routes with the tapped view's context, and tracks index + 1, so the first tile (index 0) is
     * logged as "1".
     */
    static final void openGoodsDetail(GoodsDetailClickHandler closure, View target, JoinPoint joinPoint) {
        FFanRouter.route(target.getContext(), closure.goods.getDetailUrl());
        PlazaDetailTracker.trackGoods(String.valueOf(closure.index + 1), closure.goods.getId());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // This handler is both the join point's this and its target, and the clicked view is
            // its only argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            // The join point must stay last in state, because AspectJ's linkClosureAndJoinPoint
            // takes the final element as the join point, links this closure to it and returns it.
            dispatcher.dispatch(new GoodsDetailClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw never runs; it only lets the compiler treat the
            // catch as ending, and any throwable leaves onClick unchanged.
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常，原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.baihuo.helper.DepartmentStoreStats;
import com.galvalio.o2o.business.baihuo.model.GoodsItemModel;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 商品item的点击事件
 *
 */

@NBSInstrumented
class GoodsItemClickListener implements View.OnClickListener {

    final GoodsBinder binder;
    final GoodsItemModel.Data.Goods goods;
    /**
     * Slot index, 0-based; the stat adds 1 to it.
     */
    final int position;

    GoodsItemClickListener(GoodsBinder binder, GoodsItemModel.Data.Goods goods, int position) {
        this.binder = binder;
        this.goods = goods;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The trace engine brackets the click, and the dispatcher's aroundClick runs
        // trackItemClick through GoodsClickClosure.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new GoodsClickClosure(new Object[]{this, v, clickPoint})
                    .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Whatever the dispatcher throws is rethrown unchanged; sneakyThrow never returns
            // normally.
            throw sneakyThrow(thrown);
        }
    }

    static final void trackItemClick(GoodsItemClickListener listener, View v, JoinPoint joinPointx) {
        // The detail URL is routed before the click is recorded, and slot 0 is reported as
        // position "1".
        FFanRouter.route(v.getContext(), listener.goods.getDetailUrl());
        DepartmentStoreStats.trackPlazaGoods(String.valueOf(listener.position + 1), listener.goods.getId());
    }

    // 原样抛出切面可能抛出的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Set once by the static initializer, before any onClick can build a JoinPoint from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    /**
     * Make JoinPoint.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("GoodsController.java", GoodsItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.baihuo.controller.GoodsController$2", "android.view.View",
                "v", "", "void"), 127);
    }

    static {
        initJoinPoint();
    }
}

/*
 * Click listener with two modes, chosen by constructor. A goods-slot listener carries the binder,
 * the goods and the slot index. Its tap goes through GoodsClickClosure to trackItemClick, which
 * routes to the goods detail URL and logs the 1-based slot. A new-user listener carries a
 * controller and a goods model and goes through GoodsItemClickClosure with its own static join
 * point. Both static join points are built when the class loads.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.baihuo.helper.DepartmentStoreStats;
import com.galvalio.o2o.business.baihuo.model.GoodsItemModel;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyUrlUtils;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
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
    final int position;

    /**
     * Goods-slot mode: model and controller stay null, and the null controller is what sends
     * onClick down the slot path.
     */
    GoodsItemClickListener(GoodsBinder binder, GoodsItemModel.Data.Goods goods, int position) {
        this.binder = binder;
        this.goods = goods;
        this.position = position;
        this.model = null;
        this.controller = null;
    }

    /**
     * A cell of the new-user area (NewUserController): it opens that goods item's H5 detail page
     * and logs its id. It runs via GoodsItemClickClosure.
     */
    final GoodsModel model;
    final NewUserController controller;
    private static JoinPoint.StaticPart newUserJoinPoint;

    /**
     * New-user mode: goods is null, so trackItemClick must never get this listener; the controller
     * check in onClick keeps it off that path.
     */
    GoodsItemClickListener(NewUserController newUserController, GoodsModel goodsModel) {
        this.controller = newUserController;
        this.model = goodsModel;
        this.binder = null;
        this.goods = null;
        this.position = 0;
    }

    static final void runGoodsItemClick(GoodsItemClickListener listener, View view, JoinPoint joinPoint) {
        // The detail URL gets device info appended before the H5 page opens in the activity found
        // from the clicked view.
        H5Service.getH5Service().with(ActivityUtils.findActivity(view)).url(FlashBuyUrlUtils.appendDevInfo(listener.model.getDetailUrl())).statEvent("DEPARTMENTSTORE_DEPARTMENTDETAIL_SW").open();
        // The first stat argument is empty, so only the model id identifies the click.
        DepartmentStoreStats.trackNewUserArea("", listener.model.getId());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // A non-null controller marks new-user mode. The early return keeps the slot path from
            // running as well, and exit tracing is still called on both paths.
            if (controller != null) {
                JoinPoint newUserPoint = Factory.makeJP(newUserJoinPoint, this, this, v);
                EventDispatcher.getInstance().aroundClick(new GoodsItemClickClosure(new Object[]{this, v, newUserPoint})
                        .linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new GoodsClickClosure(new Object[]{this, v, clickPoint})
                    .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void trackItemClick(GoodsItemClickListener listener, View v, JoinPoint joinPointx) {
        // position is the 0-based slot index, so slot 0 is logged as "1".
        FFanRouter.route(v.getContext(), listener.goods.getDetailUrl());
        DepartmentStoreStats.trackPlazaGoods(String.valueOf(listener.position + 1), listener.goods.getId());
    }

    // 原样抛出切面可能抛出的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets checked throwables pass through unwrapped; the method never
        // returns.
        throw (T) thrown;
    }

    /**
     * Keep this above the static block, or this null initializer would run after initJoinPoint and
     * clear its value.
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
        // A second factory builds the new-user static part, so each mode's join point carries its
        // own signature.
        factory = new Factory("NewUserController.java", GoodsItemClickListener.class);
        newUserJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.baihuo.controller.NewUserController$4", "android.view.View", "v", "", "void"), 136);
    }

    static {
        initJoinPoint();
    }
}

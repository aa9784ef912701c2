/*
 * Handles taps on the goods container's subtitle. onClick wraps the listener, the view and a join
 * point in a SpecialTitleClickClosure for EventDispatcher.aroundClick. trackSpecialClick then
 * opens the plaza goods list for the current city and plaza, titled with the special title from
 * the bound data, and logs a stat.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.baihuo.helper.DepartmentStoreStats;
import com.galvalio.o2o.business.baihuo.model.GoodsItemModel;
import com.galvalio.o2o.business.plaza.activity.PlazaGoodsListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GoodsSpecialClickListener implements View.OnClickListener {

    final GoodsBinder binder;
    /**
     * Data from the bind that created this listener. A later bind attaches a new listener rather
     * than changing this one.
     */
    final GoodsItemModel.Data data;

    GoodsSpecialClickListener(GoodsBinder binder, GoodsItemModel.Data data) {
        this.binder = binder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        try {
            // If aroundClick throws, the exit trace is skipped and the throwable is rethrown
            // unchanged.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new SpecialTitleClickClosure(new Object[]{this, v, clickPoint})
                    .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void trackSpecialClick(GoodsSpecialClickListener Listener, View v, JoinPoint joinPointx) {
        // The city and plaza ids are read from PlazaManager when the tap happens.
        PlazaGoodsListActivity.launch(v.getContext(), PlazaManager.getInstance().getCurrentCityId(),
                PlazaManager.getInstance().getCurrentPlazaId(),
                Listener.data.getSpecialTitle());

// baihuo track
        DepartmentStoreStats.trackPlazaGoodsMore();
    }

    // 原样抛出切面可能抛出的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets checked throwables leave unwrapped; the method never returns.
        throw (T) thrown;
    }

    /**
     * Must stay above the static block, since initializers run in source order and a later null
     * assignment would clear the join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    /**
     * Make JoinPoint.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("GoodsController.java", GoodsSpecialClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.baihuo.controller.GoodsController$1", "android.view.View",
                "v", "", "void"), 40);
    }

    static {
        initJoinPoint();
    }
}

/*
 * Handles taps on the activities title bar. onClick builds a join point from the class's static
 * part and hands EventDispatcher.aroundClick a closure that holds the listener, the view and that
 * join point. The work itself is in trackMoreClick, which ActivitiesMoreClickClosure calls: it
 * logs a stat and opens the shop list for the current plaza. The static part is built once, when
 * the class loads.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.baihuo.helper.BaihuoNavigator;
import com.galvalio.o2o.business.baihuo.helper.DepartmentStoreStats;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 活动展示更多按钮
 *
 */
@NBSInstrumented
class ActivitiesMoreClickListener implements View.OnClickListener {

    final ActivitiesBinder binder;

    ActivitiesMoreClickListener(ActivitiesBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        try {
            // The enter and exit trace calls bracket the dispatch. If aroundClick throws, exit is
            // skipped and the throwable is rethrown unchanged.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new ActivitiesMoreClickClosure(new Object[]{this, v, clickPoint})
                    .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void trackMoreClick(ActivitiesMoreClickListener listener, View v, JoinPoint joinPointx) {

// baihuo track
        DepartmentStoreStats.trackDetailActivityMore();

        // The plaza id is read when the tap happens, not when the binder ran.
        BaihuoNavigator.openShopListByArea(v.getContext(), PlazaManager.getInstance().getCurrentPlazaId(), "DEPARTMENTSTORE_DEPARTMENTDETAIL_SW");
    }

    // 原样抛出切面可能抛出的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic type is erased, so the cast does nothing at runtime and a checked throwable
        // leaves unwrapped. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...); the method never returns.
        throw (T) thrown;
    }

    /**
     * Must stay above the static block. Static initializers run in source order, so this null
     * assignment placed after the block would wipe the value initJoinPoint sets.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    /**
     * Make JoinPoint.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("GoodsActivitiesController.java", ActivitiesMoreClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.baihuo.controller.GoodsActivitiesController$1", "android.view.View",
                "view", "", "void"), 101);
    }

    static {
        initJoinPoint();
    }
}

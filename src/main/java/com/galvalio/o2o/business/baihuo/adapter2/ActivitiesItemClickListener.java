/*
 * Handles taps on an activity row by routing the click through around advice before the real
 * action runs. onClick builds an AspectJ join point from the static part prepared once in the
 * class initializer. It packs this listener, the view and the join point into an
 * ActivitiesItemClosure and hands that to the EventDispatcher aspect. When the advice proceeds,
 * the closure calls handleClick, which records a statistic and opens the campaign page for the
 * held entity. Entry to and exit from the click are reported to the trace engine around that call.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.baihuo.helper.BaihuoNavigator;
import com.galvalio.o2o.business.baihuo.helper.DepartmentStoreStats;
import com.galvalio.o2o.business.baihuo.model.BaihuoDetailResponseModel;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ActivitiesItemClickListener implements android.view.View.OnClickListener {

    final ActivitiesItemBinder binder;
    /**
     * Captured at bind time; handleClick reads its id, and the binder only creates this listener
     * for a non-null entity.
     */
    final BaihuoDetailResponseModel.ActivityEntity entity;

    ActivitiesItemClickListener(ActivitiesItemBinder binder, BaihuoDetailResponseModel.ActivityEntity entity) {
        this.binder = binder;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        try {
            com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventEnter(view, this);
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            dispatcher.aroundClick(new ActivitiesItemClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648)); com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Checked throwables from the advice leave onClick unchanged this way, although
            // onClick declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows whatever the around advice throws without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static description of the onClick execution, passed to makeJP on every click; it is set once
     * in the initializer below.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart clickStaticPart;
    static {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ActivitiesItemController.java", ActivitiesItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.baihuo.controller.ActivitiesItemController$1", "android.view.View", "view", "", "void"), 33);
    }

    /**区域点击统计*/
    static final void handleClick(ActivitiesItemClickListener controller, android.view.View view, org.aspectj.lang.JoinPoint joinPoint) {
        DepartmentStoreStats.trackDetailActivity();
        BaihuoNavigator.openCampaignPage(view.getContext(), controller.entity.getId(), "DEPARTMENTSTORE_DEPARTMENTDETAIL_SW");
    }
}

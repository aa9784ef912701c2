package com.galvalio.o2o.business.baihuo.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.baihuo.helper.BaihuoNavigator;
import com.galvalio.o2o.business.baihuo.helper.DepartmentStoreStats;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on an ActivityItemView: tracks the activity area and opens the campaign page of the owner's activity id. The body runs through ActivityItemClickInvoker and the event dispatcher.
 */
@NBSInstrumented
class ActivityItemView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ActivityItemView owner;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory joinPointFactory = new Factory("ActivityItemView.java", ActivityItemView$1.class);
        onClickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.baihuo.view.ActivityItemView$1", "android.view.View", "v", "", "void"), 0);
    }

    ActivityItemView$1(ActivityItemView owner) {
        this.owner = owner;
    }

    static final void invokeClickHandler(ActivityItemView$1 listener, View view, JoinPoint joinPoint) {
        DepartmentStoreStats.trackDetailActivity();
        BaihuoNavigator.openCampaignPage(view.getContext(), listener.owner.activityId, "DEPARTMENTSTORE_DEPARTMENTDETAIL_SW");
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new ActivityItemClickInvoker(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Click handler for the right icon of an activity row. onClick brackets the click with
 * NBSEventTraceEngine, builds a JoinPoint from the static pointcut, and passes an
 * ActivityItemClosure holding the listener, view and join point to EventDispatcher.aroundClick.
 * When the closure runs, it calls handleClick, which records the activity stat and opens the
 * campaign for the item's plaza. The pointcut is created once in the static block and shared by
 * all instances.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.appliance.helper.ApplianceStats;
import com.galvalio.o2o.business.appliance.model.DianqiActivityItem;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ActivityItemClickListener implements View.OnClickListener {
    final ActivityItemBinder binder;
    final DianqiActivityItem item;

    ActivityItemClickListener(ActivityItemBinder binder, DianqiActivityItem item) {
        this.binder = binder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
            // The closure reads state[0], [1] and [2] as listener, view and join point, so this
            // array order is fixed.
            EventDispatcher.getInstance().aroundClick(new ActivityItemClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(ActivityItemClickListener listener, View view, JoinPoint joinPoint) {
        ApplianceStats.trackApplianceActivity();
        // The campaign is chosen by the plaza id from the item's PlazaInfo, turned into text
        // because openCampaign takes a String. A null PlazaInfo throws a NullPointerException
        // here.
        CampaignService.getInstance().getApi().openCampaign(view.getContext(), String.valueOf(listener.item.getPlazaInfo().getPlazaId()), "APPLIANCE_APPLIANCEDETAIL_SW");
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the throwable escape unchanged. Returning RuntimeException lets the
        // caller write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        // pointcut is set here during class initialization. Its later field declaration has no
        // initializer, so it keeps this value.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ActivityItemController.java", ActivityItemClickListener.class);
        // Builds the single static part for a public void onClick(View) execution, which every
        // makeJP call in onClick reuses.
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.appliance.controller.ActivityItemController$1", "android.view.View", "view", "", "void"), 27);
    }

    private static JoinPoint.StaticPart pointcut;
}

/*
 * Click handler for an activity item that passes each click through tracing and dispatch before
 * the real work runs. onClick marks the click with NBSEventTraceEngine and builds a JoinPoint from
 * the shared static pointcut. It then wraps the listener, view and join point in an
 * ActivitiesItemClosure and hands that to EventDispatcher.aroundClick. When the closure runs, it
 * calls handleClick, which records the activity stat and opens the campaign page for the entity's
 * id. The pointcut is built once, in the static initializer, and every instance reads it.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.appliance.helper.ApplianceNavigation;
import com.galvalio.o2o.business.appliance.helper.ApplianceStats;
import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ActivitiesItemClickListener implements View.OnClickListener {
    final ActivitiesItemBinder binder;
    final DianqiDetailResponseModel.ActivityEntity entity;

    ActivitiesItemClickListener(ActivitiesItemBinder binder, DianqiDetailResponseModel.ActivityEntity entity) {
        this.binder = binder;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        try {
            // Enter and exit bracket the dispatch. If dispatch throws, onClickEventExit is skipped
            // and the throwable goes straight to rethrow.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
            // The state array order (listener, view, join point) must match the indices that
            // ActivitiesItemClosure.run casts back. Reordering it causes a ClassCastException at
            // click time.
            EventDispatcher.getInstance().aroundClick(new ActivitiesItemClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(ActivitiesItemClickListener listener, View view, JoinPoint joinPoint) {
        ApplianceStats.trackApplianceActivity();
        // Opens the campaign page for the bound entity's id, tagged with the appliance-detail
        // source string. The view supplies the Context.
        ApplianceNavigation.openCampaignH5(view.getContext(), listener.entity.getId(), "APPLIANCE_APPLIANCEDETAIL_SW");
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged,
        // checked or not. The RuntimeException return type lets onClick write throw rethrow(...)
        // so the catch block ends in a throw.
        throw (T) thrown;
    }

    static {
        // Runs when the class initializes, before any onClick can read pointcut. Because the
        // pointcut field has no initializer, its later declaration does not overwrite the value
        // set here.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ActivitiesItemController.java", ActivitiesItemClickListener.class);
        // The static part describes a public void onClick(View view) method execution. Every join
        // point made in onClick reuses this one object.
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.appliance.controller.ActivitiesItemController$1", "android.view.View", "view", "", "void"), 32);
    }

    private static JoinPoint.StaticPart pointcut;
}

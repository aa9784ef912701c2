/*
 * Handles taps on the merchant-activities title bar. onClick wraps itself, the View and a
 * JoinPoint in an ActivitiesMoreClosure for EventDispatcher's around advice, inside NetworkBench
 * enter and exit tracing. The closure's run calls onClickBody, which records the activity-more
 * stat and opens the plaza service page for the plaza that is current at tap time.
 * GoodsActivitiesController enables the bar only when more than three activities exist.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.appliance.helper.ApplianceNavigation;
import com.galvalio.o2o.business.appliance.helper.ApplianceStats;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GoodsActivitiesStatClickListener implements View.OnClickListener {
    final GoodsActivitiesController controller;

    GoodsActivitiesStatClickListener(GoodsActivitiesController controller) {
        this.controller = controller;
    }

    static final void onClickBody(GoodsActivitiesStatClickListener controller, View v, JoinPoint joinPoint) {
        ApplianceStats.trackActivityMore();
        // The plaza id is read from PlazaManager on each tap rather than captured when the
        // listener was made, so it follows plaza changes.
        ApplianceNavigation.openPlazaServiceAlt(v.getContext(),
                PlazaManager.getInstance().getCurrentPlazaId(),
                "APPLIANCE_APPLIANCEDETAIL_SW");
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.aspectOf().onClickAround(new ActivitiesMoreClosure(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows the advice's checked Throwable unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Builds the shared StaticPart once when the class loads; onClick passes it to
        // Factory.makeJP on every tap.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GoodsActivitiesController.java", GoodsActivitiesStatClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.appliance.controller.GoodsActivitiesController$2", "android.view.View", "view", "", "void"), 106);
    }
    private static JoinPoint.StaticPart onClickStaticPart;
}

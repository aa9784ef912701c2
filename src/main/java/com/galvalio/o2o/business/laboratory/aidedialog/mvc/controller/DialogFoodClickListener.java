/*
 * Click handler for a food row. onClick reports entry and exit to the NBS trace engine and gives
 * EventDispatcher.aroundClick a TrialClickRunner closure. The click's real work is trialClick,
 * reached through that closure: it records a stat and routes to the model's trial URL. The join
 * point's static part is built once, when the class loads.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.model.DialogFoodItemModel;
import com.galvalio.o2o.business.laboratory.camera.LaboratoryStats;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DialogFoodClickListener implements View.OnClickListener {

    final DialogFoodBinder binder;

    final DialogFoodItemModel model;

    DialogFoodClickListener(DialogFoodBinder binder, DialogFoodItemModel model) {
        this.binder = binder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The state array order (listener, view, join point) must match the indices
            // TrialClickRunner.run reads back.
            EventDispatcher.getInstance().aroundClick(new TrialClickRunner(new Object[] {this, v, Factory.makeJP(staticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked or not, propagates as is rather than wrapped.
            throw rethrow(throwable);
        }
    }

    // Click handling body, run by TrialClickRunner with the click's join point
    static final void trialClick(DialogFoodClickListener binder, View v, JoinPoint joinPoint) {
        // The stat is recorded before routing, so it is logged even if routing fails.
        LaboratoryStats.trackXiaofanRecommend();
        FFanRouter.route(v.getContext(), binder.model.getTrialUrl());
    }    

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so a checked
     * throwable escapes without a throws clause. The return type lets the caller write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Assigned once in the static initializer, before any click can reach onClick.
     */
    private static JoinPoint.StaticPart staticPart;
    static {
        initStaticPart();
    }
    
    private static void initStaticPart() {
        Factory factory = new Factory("DialogFoodController.java", DialogFoodClickListener.class);
        // Builds a method-execution static join point whose signature describes an onClick(View)
        // method returning void.
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.aidedialog.mvc.controller.DialogFoodController$1", "android.view.View", "v", "", "void"), 32);
    }
}

/*
 * Click listener for the tab's look-more control. onClick wraps itself, the view and a fresh
 * JoinPoint in a VerticalListClickClosure and passes it to EventDispatcher.aroundClick between the
 * NBS trace enter and exit calls. The closure's run calls openAllPlaza, which asks HomeService's
 * router to open the plaza list.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class VerticalListController$1 implements View.OnClickListener {
    final VerticalListController controller;

    /**
     * Static part built once at class load and shared by all instances.
     */
    private static JoinPoint.StaticPart pointcut = null;

    static {
        Factory factory = new Factory("VerticalListController.java", VerticalListController$1.class);
        pointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.VerticalListController$1", "android.view.View", "v", "", "void"), 46);
    }

    VerticalListController$1(VerticalListController controller) {
        this.controller = controller;
    }

    /**
     * Uses the clicked view's context, so the listener keeps no context of its own; reached only
     * through the closure's run.
     */
    static final void openAllPlaza(VerticalListController$1 listener, View v, JoinPoint joinPoint) {
        HomeService.getHomeService().getRouter().openPlazaList(v.getContext());
    }

    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
            // The array order listener, view, JoinPoint must match the casts in
            // VerticalListClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new VerticalListClickClosure(new Object[] {
                    this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // A throwable from aroundClick skips onClickEventExit and is rethrown unchanged,
            // checked or not.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the advice without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

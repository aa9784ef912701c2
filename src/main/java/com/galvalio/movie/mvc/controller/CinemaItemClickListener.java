/*
 * Handles a tap on a cinema row by routing it through the EventDispatcher click aspect before the
 * controller's callback runs. The static part that describes onClick is built once, when the class
 * loads. Each onClick builds a join point, packs the listener, the view and the join point into a
 * state array, and hands a CinemaNameClickClosure to aroundClick. When the advice proceeds, the
 * closure calls dispatchClick, which passes the bound CinemaModel to the controller's
 * OnCinemaClickListener.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.model.CinemasModel.CinemaModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CinemaItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;

    /**
     * Both fields are fixed at construction, and each bind installs a fresh listener, so a tap
     * reports the model from the latest bind of that row.
     */
    final CinemaSelectItemController controller;
    final CinemaModel model;

    static {
        initStaticPart();
    }

    // describes the onClick execution join point handed to the click aspect
    private static void initStaticPart() {
        Factory factory = new Factory("CinemaSelectItemController.java", CinemaItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.CinemaSelectItemController$1",
                "android.view.View", "v", "", "void"), 78);
    }

    CinemaItemClickListener(CinemaSelectItemController controller, CinemaModel model) {
        this.controller = controller;
        this.model = model;
    }

    /**
     * Reads the controller's clickListener at tap time, not at bind time, so a listener set after
     * binding is still used; with none set, the tap does nothing.
     */
    static final void dispatchClick(CinemaItemClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.controller.clickListener != null) {
            listener.controller.clickListener.onClick(listener.model);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The order listener, view, join point must match the indices that
            // CinemaNameClickClosure.run casts back.
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new CinemaNameClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
        // throwable escape unwrapped; the method never returns, and its return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}

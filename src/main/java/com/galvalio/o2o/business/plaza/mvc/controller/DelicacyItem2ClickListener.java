/*
 * Handles taps on the second delicacy slot. onClick builds a join point from the shared static
 * part, packs the listener, the tapped view and that join point into a DelicacyItem2Closure, and
 * hands it to EventDispatcher. handleItem2Click is reached through the closure's run; it records
 * the tap with PlazaDetailTracker and routes to the merchant page for the bound item.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.model.PlazaDetailDelicacyModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DelicacyItem2ClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every instance; it must be set before
     * onClick, which reads it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final PlazaDetailDelicacyController controller;
    final PlazaDetailDelicacyModel.DelicacyModel model;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory pointFactory = new Factory("PlazaDetailDelicacyController.java", DelicacyItem2ClickListener.class);
        clickStaticPart = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.mvc.controller.PlazaDetailDelicacyController$3", "android.view.View", "view", "", "void"), 261);
    }

    DelicacyItem2ClickListener(PlazaDetailDelicacyController controller, PlazaDetailDelicacyModel.DelicacyModel model) {
        this.controller = controller;
        this.model = model;
    }

    static final void handleItem2Click(DelicacyItem2ClickListener delicacyItem2ClickListener, View view, JoinPoint joinPoint) {
        PlazaDetailTracker.trackCater(delicacyItem2ClickListener.model.getId(), "2");
        // The item id fills the storeid parameter of the route string after the tap is tracked
        // with slot tag 2; a null id would be formatted as the text null.
        FFanRouter.route(view.getContext(), String.format("wandaappfeifan://app/merchant?storeid=%s", delicacyItem2ClickListener.model.getId()));
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order must match the casts in DelicacyItem2Closure.run: listener at 0, view at
            // 1, join point at 2.
            Object[] state = {this, v, joinPoint};
            dispatcher.dispatchClick(new DelicacyItem2Closure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // A failure anywhere in the try skips onClickEventExit and reaches the caller as the
            // same throwable, not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

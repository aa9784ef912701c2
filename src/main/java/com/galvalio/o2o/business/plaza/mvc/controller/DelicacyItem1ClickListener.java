/*
 * Handles taps on the first delicacy slot. onClick builds a join point from the shared static
 * part, packs the listener, the tapped view and that join point into a DelicacyItem1Closure, and
 * hands it to EventDispatcher. handleItem1Click is reached through the closure's run; it records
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
class DelicacyItem1ClickListener implements View.OnClickListener {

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
        Factory pointFactory = new Factory("PlazaDetailDelicacyController.java", DelicacyItem1ClickListener.class);
        clickStaticPart = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.mvc.controller.PlazaDetailDelicacyController$2", "android.view.View", "view", "", "void"), 179);
    }

    DelicacyItem1ClickListener(PlazaDetailDelicacyController controller, PlazaDetailDelicacyModel.DelicacyModel model) {
        this.controller = controller;
        this.model = model;
    }

    static final void handleItem1Click(DelicacyItem1ClickListener delicacyItem1ClickListener, View view, JoinPoint joinPoint) {
        PlazaDetailTracker.trackCater(delicacyItem1ClickListener.model.getId(), "1");
        // The item id fills the storeid parameter of the route string after the tap is tracked
        // with slot tag 1; a null id would be formatted as the text null.
        FFanRouter.route(view.getContext(), String.format("wandaappfeifan://app/merchant?storeid=%s", delicacyItem1ClickListener.model.getId()));
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order must match the casts in DelicacyItem1Closure.run: listener at 0, view at
            // 1, join point at 2.
            Object[] state = {this, v, joinPoint};
            dispatcher.dispatchClick(new DelicacyItem1Closure(state).linkClosureAndJoinPoint(69648));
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

/*
 * Handles taps on the delicacy section's container. onClick follows the same path as the item
 * listeners, wrapping the listener, view and join point in a DelicacyMoreClosure for
 * EventDispatcher. handleMoreClick is reached through that closure's run; it records the tap and
 * opens PlazaFindStoreActivity for the plaza of the first listed item.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.activity.PlazaFindStoreActivity;
import com.galvalio.o2o.business.plaza.model.PlazaDetailDelicacyModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DelicacyMoreClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by all instances; onClick reads it for each
     * join point.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final PlazaDetailDelicacyController controller;
    /**
     * Unlike the item listeners, this holds the whole section model, because the plaza id and name
     * come from its first entry.
     */
    final PlazaDetailDelicacyModel model;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory pointFactory = new Factory("PlazaDetailDelicacyController.java", DelicacyMoreClickListener.class);
        clickStaticPart = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.mvc.controller.PlazaDetailDelicacyController$1", "android.view.View", "view", "", "void"), 60);
    }

    DelicacyMoreClickListener(PlazaDetailDelicacyController controller, PlazaDetailDelicacyModel model) {
        this.controller = controller;
        this.model = model;
    }

    static final void handleMoreClick(DelicacyMoreClickListener delicacyMoreClickListener, View view, JoinPoint joinPoint) {
        // Tracking happens before the check, so a tap is recorded even when nothing is launched.
        PlazaDetailTracker.trackCaterMore();
        // With a null model or an empty list the tap does nothing further. Otherwise entry 0
        // supplies the plaza, and cateCode is read from the controller at tap time, not when the
        // listener was made.
        if (delicacyMoreClickListener.model != null && !CollectionUtils.isEmpty(delicacyMoreClickListener.model.getDelicacyModels())) {
            PlazaFindStoreActivity.launch(view.getContext(), delicacyMoreClickListener.model.getDelicacyModels().get(0).getPlazaId(),
                    delicacyMoreClickListener.model.getDelicacyModels().get(0).getPlazaName(),
                    delicacyMoreClickListener.controller.cateCode, "美食","MALL_PLAZADETAIL_CATER_MORE");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order must match the casts in DelicacyMoreClosure.run: listener, view, join
            // point.
            Object[] state = {this, v, joinPoint};
            dispatcher.dispatchClick(new DelicacyMoreClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Handles a tap on a themed selection block's header image by opening
 * WhaleChoiceSpecialGoodsActivity with the block's model. onClick opens an NBS click trace, wraps
 * this listener, the view and a JoinPoint in a WhaleChoiceHeadClickClosure, and passes it to
 * EventDispatcher.aroundClick. The closure's run then calls handleClick.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.WhaleChoiceSpecialGoodsActivity;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionWhaleChoiceItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class WhaleChoiceHeadClickListener implements View.OnClickListener {
    /**
     * Null until the static block fills it; each onClick turns it into a per-click JoinPoint.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final HomeSelectionWhaleChoiceController controller;
    /**
     * The whole block model is handed to the activity, not just an id.
     */
    final HomeSelectionWhaleChoiceItemModel model;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeSelectionWhaleChoiceController.java", WhaleChoiceHeadClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home.controller.selection.HomeSelectionWhaleChoiceController$2",
                "android.view.View", "v", "", "void"), 57);
    }

    WhaleChoiceHeadClickListener(HomeSelectionWhaleChoiceController controller, HomeSelectionWhaleChoiceItemModel model) {
        this.controller = controller;
        this.model = model;
    }

    static final void handleClick(WhaleChoiceHeadClickListener listener, View view, JoinPoint joinPoint) {
        // No tracking event is sent for this tap, and neither the controller nor the joinPoint is
        // read.
        WhaleChoiceSpecialGoodsActivity.start(view.getContext(), listener.model);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(WhaleChoiceHeadClickListener.joinPoint,
                    this, this, view);
            // The array order (listener, view, joinPoint) must match the casts in
            // WhaleChoiceHeadClickClosure.run.
            EventDispatcher.getInstance()
                    .aroundClick(new WhaleChoiceHeadClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Passes any throwable out unchanged; the trace exit call is skipped on that path.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the advice chain without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

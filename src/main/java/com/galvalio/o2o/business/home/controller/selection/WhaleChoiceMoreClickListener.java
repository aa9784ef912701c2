/*
 * Handles a tap on the "more" control of a themed selection block by starting
 * WhaleChoiceSpecialActivity. As with the other listeners here, onClick wraps the call in a
 * WhaleChoiceMoreClickClosure for EventDispatcher.aroundClick, inside an NBS click trace.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.WhaleChoiceSpecialActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class WhaleChoiceMoreClickListener implements View.OnClickListener {
    /**
     * Null until the static block fills it; combined with this listener and the view on each
     * click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Stored but never read; the tap carries no model data.
     */
    final HomeSelectionWhaleChoiceController controller;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeSelectionWhaleChoiceController.java", WhaleChoiceMoreClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home.controller.selection.HomeSelectionWhaleChoiceController$1",
                "android.view.View", "v", "", "void"), 49);
    }

    WhaleChoiceMoreClickListener(HomeSelectionWhaleChoiceController controller) {
        this.controller = controller;
    }

    static final void handleClick(WhaleChoiceMoreClickListener listener, View view, JoinPoint joinPoint) {
        // Only the view's context is used; no tracking event is sent.
        WhaleChoiceSpecialActivity.start(view.getContext());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(WhaleChoiceMoreClickListener.joinPoint,
                    this, this, view);
            // The array order (listener, view, joinPoint) must match the casts in
            // WhaleChoiceMoreClickClosure.run.
            EventDispatcher.getInstance()
                    .aroundClick(new WhaleChoiceMoreClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable passes out unchanged, and onClickEventExit is skipped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the advice chain without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

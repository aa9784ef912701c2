/*
 * Handles taps on the smart image by passing them through the event dispatcher's around advice,
 * where they open or close the head list. onClick wraps the work in NBS trace enter and exit
 * calls. It builds a join point from the static part made at class load, then packs the listener,
 * view and join point into a SmartImgClickClosure, whose run calls handleClick.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SmartImgClickListener implements View.OnClickListener {
    final HeadController controller;

    SmartImgClickListener(HeadController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point names this listener as both this and target, with the tapped view as
            // its argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, clickJoinPoint};
            // The click body runs through the dispatcher's around advice.
            dispatcher.aroundClick(new SmartImgClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the caught Throwable as is, checked ones included; the unchecked cast to T means
     * onClick needs no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Declared ahead of the static block on purpose: static initializers run in text order, so a
     * null initializer after it would reset what buildJoinPoint sets.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        buildJoinPoint();
    }

    private static void buildJoinPoint() {
        Factory factory = new Factory("HeadController.java", SmartImgClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.HeadController$2", "android.view.View", "v", "", "void"), 103);
    }

    static final void handleClick(SmartImgClickListener listener, View v, JoinPoint joinPoint) {
        // Toggles only when the adapter holds at least one item. A listContent of GONE becomes
        // VISIBLE, while VISIBLE or INVISIBLE becomes GONE; either way the list returns to
        // position 0.
        if (listener.controller.adapter != null && listener.controller.adapter.getItems() != null && listener.controller.adapter.getItems().size() > 0) {
            int visibility = listener.controller.listContent.getVisibility();
            visibility = visibility == View.GONE ? View.VISIBLE : View.GONE;
            listener.controller.setContentVisibility(visibility);
        }
    }

}

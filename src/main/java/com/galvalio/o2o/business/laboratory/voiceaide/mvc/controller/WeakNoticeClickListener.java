/*
 * Handles taps on the weak notice control by routing them through the event dispatcher's around
 * advice, which ends by toggling the weak-voice popup. onClick wraps the work in NBS trace enter
 * and exit calls. It builds a join point from the static part prepared at class load, then wraps
 * the listener, view and join point in a WeakNoticeClickClosure, whose run calls handleClick.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class WeakNoticeClickListener implements View.OnClickListener {
    final HeadController controller;

    WeakNoticeClickListener(HeadController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point treats this listener as both this and target, with the tapped view as
            // its only argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, clickJoinPoint};
            // The click body runs through the dispatcher's around advice.
            dispatcher.aroundClick(new WeakNoticeClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Lets any caught Throwable escape unchanged, even a checked one; the unchecked cast to T
     * avoids declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Must precede the static block, because static initializers run top to bottom and a null
     * initializer placed later would overwrite buildJoinPoint's result.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        buildJoinPoint();
    }

    private static void buildJoinPoint() {
        Factory factory = new Factory("HeadController.java", WeakNoticeClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.HeadController$5", "android.view.View", "v", "", "void"), 130);
    }

    static final void handleClick(WeakNoticeClickListener listener, View v, JoinPoint joinPoint) {
        // The tapped view becomes the popup's anchor, and it is measured to center the popup
        // beneath it.
        listener.controller.showWeakPopup(v);
    }

}

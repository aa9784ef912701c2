/*
 * Handles taps on the head container by sending them through the event dispatcher's around advice,
 * where the work ends in HeadController.toggleVisibility. onClick wraps the work in NBS trace
 * enter and exit calls. It builds a join point from the static part prepared when the class loads,
 * then packs the listener, view and join point into a ContainerClickClosure, whose run calls
 * handleClick.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ContainerClickListener implements View.OnClickListener {
    final HeadController controller;

    ContainerClickListener(HeadController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point records this listener as both this and target, with the clicked view
            // as its only argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, clickJoinPoint};
            // The click body runs through the dispatcher's around advice.
            dispatcher.aroundClick(new ContainerClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included; the unchecked cast to T lets
     * onClick do this without declaring a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Must stay declared above the static block, because static initializers run in text order and
     * a null initializer placed after it would erase what buildJoinPoint assigns.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        buildJoinPoint();
    }

    private static void buildJoinPoint() {
        Factory factory = new Factory("HeadController.java", ContainerClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.HeadController$6", "android.view.View", "v", "", "void"), 200);
    }

    static final void handleClick(ContainerClickListener listener, View v, JoinPoint joinPoint) {
        // A tap on a visible panel hides it; show installs this listener only while the panel is
        // being shown.
        listener.controller.toggleVisibility();
    }

}

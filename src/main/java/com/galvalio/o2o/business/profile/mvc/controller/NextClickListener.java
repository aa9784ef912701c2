/*
 * Click listener for the next button of PassWordSettingForgetController. Each click is bracketed
 * by NBSEventTraceEngine enter and exit calls. Between them, a JoinPoint is made from the shared
 * static part, packed with the listener and view into a NextClickClosure, and passed to the
 * EventDispatcher singleton. Running that closure reaches dispatchClick and so the controller's
 * submitCode. The static part is built once in the static initializer, before any instance exists.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class NextClickListener implements View.OnClickListener {

    /**
     * Set once by the static initializer and reused by every click to make that click's JoinPoint.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final PassWordSettingForgetController controller;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PassWordSettingForgetController.java", NextClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.mvc.controller.PassWordSettingForgetController$2",
                        "android.view.View", "v", "", "void"), 54);
    }

    NextClickListener(PassWordSettingForgetController controller) {
        this.controller = controller;
    }

    /**
     * Target of NextClickClosure.run: only the controller is used, and the view and join point are
     * ignored.
     */
    static final void dispatchClick(NextClickListener listener, View view, JoinPoint jp) {
        listener.controller.submitCode();
    }

    // Click is traced and run through the event aspect
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order must match the casts in NextClickClosure.run: listener, then view, then
            // join point.
            Object[] state = {this, view, jp};
            dispatcher.dispatch(new NextClickClosure(state).linkClosureAndJoinPoint(69648));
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

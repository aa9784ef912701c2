/*
 * Click listener for the cancel button of ImageActionDialog. onClick records the click with the
 * trace engine and builds a join point. It then passes a Photo3BtnCancelClosure to the
 * EventDispatcher aspect. When that closure runs, handleClick dismisses the outer dialog without
 * calling its choice listener.
 */
package com.galvalio.o2o.business.home2.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class Photo3BtnCancelListener implements View.OnClickListener {
    /**
     * Shared by all instances and set by the static block when the class loads, before any onClick
     * can use it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final ImageActionDialog outer;

    static {
        initStaticParts();
    }

    // Join point metadata for onClick
    private static void initStaticParts() {
        Factory factory = new Factory("Photo3BtnDialog.java", Photo3BtnCancelListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.dialog.Photo3BtnDialog$4", "android.view.View",
                "view", "", "void"), 82);
    }

    Photo3BtnCancelListener(ImageActionDialog outer) {
        this.outer = outer;
    }

    /**
     * Ignores the view and join point. Unlike the other two buttons, it never reaches
     * notifyChoice, so cancelling reports no choice.
     */
    static final void handleClick(Photo3BtnCancelListener clickListener, View view, JoinPoint joinPoint) {
        clickListener.outer.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The event aspect decides whether handleClick runs
            dispatcher.aroundClick(new Photo3BtnCancelClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or handler threw, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Click listener for the second choice button of ImageActionDialog. onClick records the click with
 * the trace engine and builds a join point. It then passes a Photo3BtnTwoClosure to the
 * EventDispatcher aspect. When that closure runs, handleClick reports choice 2 to the outer
 * dialog, which notifies its listener and dismisses.
 */
package com.galvalio.o2o.business.home2.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class Photo3BtnTwoListener implements View.OnClickListener {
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
        Factory factory = new Factory("Photo3BtnDialog.java", Photo3BtnTwoListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.dialog.Photo3BtnDialog$3", "android.view.View", "v",
                "", "void"), 74);
    }

    Photo3BtnTwoListener(ImageActionDialog outer) {
        this.outer = outer;
    }

    /**
     * The fixed value 2 is what the dialog's OnImageActionListener receives for this button; the
     * view and join point are not used.
     */
    static final void handleClick(Photo3BtnTwoListener clickListener, View v, JoinPoint joinPoint) {
        clickListener.outer.notifyChoice(2);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The event aspect decides whether handleClick runs
            dispatcher.aroundClick(new Photo3BtnTwoClosure(state).linkClosureAndJoinPoint(69648));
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

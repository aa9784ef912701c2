/*
 * A click listener for the city picker's cancel button. Its body only dismisses the picker's
 * dialog, if one exists, and dispatches no selection. onClick routes the click the same way as the
 * done button: through NBSEventTraceEngine, with a join point passed to
 * EventDispatcher.aroundClick inside a CancelClickClosure.
 */
package com.galvalio.pay.sub.main.util;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MultiplePickerHandler$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Back reference to the picker; only its dialog2 field is used.
     */
    final MultiplePickerHandler handler;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MultiplePickerHandler.java", MultiplePickerHandler$5.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.main.util.MultiplePickerHandler$5", "android.view.View", "v",
                "", "void"), 243);
    }

    MultiplePickerHandler$5(MultiplePickerHandler handler) {
        this.handler = handler;
    }

    static final void onClickBody(MultiplePickerHandler$5 listener, View view, JoinPoint joinPoint) {
        if (listener.handler.dialog2 != null) {
            listener.handler.dialog2.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new CancelClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The throwable propagates unwrapped. sneakyThrow never returns, so the throw keyword
            // is there only to end the catch block.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

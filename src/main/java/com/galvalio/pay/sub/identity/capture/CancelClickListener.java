/*
 * Handles the picker's cancel button. A click is wrapped in a join point and a CancelClickClosure
 * and passed to the event dispatcher's aroundClick, and dismissAndCallback runs when that closure
 * is run. That body closes the picker dialog and then runs the optional callback. The picker runs
 * the same callback when the dialog itself is cancelled, so both ways out notify the caller alike.
 */
package com.galvalio.pay.sub.identity.capture;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CancelClickListener implements View.OnClickListener{

    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Null when the picker was opened without a callback; dismissAndCallback checks before running
     * it.
     */
    final Runnable callback;
    final IdentifyPhotoPicker photoPicker;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("IdentifyCameraUtil.java", CancelClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.identity.manager.IdentifyCameraUtil$3", "android.view.View",
                "v", "", "void"), 100);
    }

    CancelClickListener(IdentifyPhotoPicker photoPicker, Runnable callback) {
        this.photoPicker = photoPicker;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // State is packed as listener, view, join point, the order CancelClickClosure reads
            // back by index.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // the click body runs through the event dispatcher's around advice
            EventDispatcher.getInstance().aroundClick(new CancelClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void dismissAndCallback(CancelClickListener listener, View view, JoinPoint joinPoint) {
        // Dismissing first means the callback runs with the dialog already closed and the picker's
        // dialog field cleared, so it may open the picker again.
        listener.photoPicker.dismissDialog();
        if (listener.callback != null) {
            listener.callback.run();
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Click listener for the dialog's delete button, woven with AspectJ and click tracing. onClick
 * reports entry to the trace engine, packs itself, the view and a fresh join point into a
 * DeleteClickClosure, and passes it to EventDispatcher.aroundClick. When the closure runs,
 * dispatchClick calls the dialog's deleteListener if one is set. The static join-point part is
 * built once, at class load.
 */
package com.galvalio.ps.sub.illegalquery.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class IllegalDeleteConfimDailog$2 implements View.OnClickListener {
    final IllegalDeleteConfimDailog dialog;

    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static void initJoinPoint() {
        // The static part describes execution of onClick(View) on this class, and every click
        // reuses it to build a new join point.
        Factory factory = new Factory("IllegalDeleteConfimDailog.java", IllegalDeleteConfimDailog$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.illegalquery.dialog.IllegalDeleteConfimDailog$2", "android.view.View", "view", "", "void"), 52);
    }

    static {
        initJoinPoint();
    }

    IllegalDeleteConfimDailog$2(IllegalDeleteConfimDailog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick((new DeleteClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)})).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked or not, propagates unchanged, and the exit trace call is
            // skipped in that case.
            throw rethrow(throwable);
        }
    }

    final static void dispatchClick(IllegalDeleteConfimDailog$2 listener, View v, JoinPoint thisJoinPoint) {
        if(listener.dialog.deleteListener != null) {
            listener.dialog.deleteListener.onClick(v, listener.dialog);
        }

    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Click listener that dismisses the record filter dialog. onClick brackets its work in
 * network-trace enter and exit calls and builds an AspectJ join point from a static part that the
 * class initializer prepares once. It then hands EventDispatcher.aroundClick a DismissClickClosure
 * whose run calls onClickBody, which performs the actual dismiss.
 */
package com.galvalio.ps.sub.busqrcode.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DismissClickListener implements View.OnClickListener {
    DismissClickListener(BusQrcodeRecordFilterDialog dialog) {
        this.dialog = dialog;
    }
    final BusQrcodeRecordFilterDialog dialog;

    /**
     * Shared by every instance. The static block fills it before any onClick can run.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    static final void onClickBody(DismissClickListener listener, View v, JoinPoint jp){
        listener.dialog.dismiss();
    }

    static private void initJoinPoints(){
        Factory factory = new Factory("BusQrcodeRecordFilterDialog.java", DismissClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.dialog.BusQrcodeRecordFilterDialog$2", "android.view.View", "v", "", "void"), 105);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The array order (listener, view, join point) must match the indices that
            // DismissClickClosure.run casts from.
            EventDispatcher.getInstance().aroundClick(new DismissClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow only casts, so any Throwable, checked or not, propagates unchanged
            // without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}

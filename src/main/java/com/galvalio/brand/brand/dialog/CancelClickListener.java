/*
 * Click handler for the cancel button of the like-delete dialog. onClick brackets the work with
 * the trace engine's enter and exit hooks. It builds an AspectJ join point from the static part
 * prepared once in the class initializer and hands a MyLikeDeleteCancelClosure to
 * EventDispatcher.aroundClick. When that closure runs it calls handleCancel, which only dismisses
 * the fragment, so the dialog closes only if the dispatcher runs the closure.
 */
package com.galvalio.brand.brand.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CancelClickListener implements View.OnClickListener {

    final MyLikeDeleteDialogFragment fragment;

    CancelClickListener(MyLikeDeleteDialogFragment dialog) {
        this.fragment = dialog;
    }

    static final void handleCancel(CancelClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.dismiss();
    }

    /**
     * Shared by every instance and set by the static block, so it is ready before the first click
     * builds a join point from it.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("MyLikeDeleteDialogFragment.java",CancelClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.dialog.MyLikeDeleteDialogFragment$3", "android.view.View", "v", "", "void"), 116);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new MyLikeDeleteCancelClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 原样抛出异常，不做包装
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

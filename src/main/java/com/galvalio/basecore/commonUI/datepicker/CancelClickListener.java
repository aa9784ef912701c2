/*
 * Closes the two-wheel dialog when its cancel button is clicked. The NBS engine traces each click,
 * which is then wrapped with its AspectJ join point in a CancelClickClosure and passed to the
 * EventDispatcher. The dialog is dismissed only when that closure runs handleClick.
 */
package com.galvalio.basecore.commonUI.datepicker;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CancelClickListener implements View.OnClickListener {
    /**
     * The static initializer builds this once, and it is reused to create the join point for every
     * click on every instance.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
	final TwoWheelViewDialog dialog;

    static {
        initStaticParts();
    }

    CancelClickListener(TwoWheelViewDialog dialog) {
        this.dialog = dialog;
    }

    static final void handleClick(CancelClickListener cancelClickListener, View view, JoinPoint joinPoint) {
        // Cancel only dismisses the dialog and never reports a selection to the dialog's listener.
        cancelClickListener.dialog.dismiss();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TwoWheelViewDialog.java", CancelClickListener.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.basecore.commonUI.datepicker.TwoWheelViewDialog$3", "android.view.View", "v", "", "void"), 93);
    }

    @Override
	public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, v);
            // The dispatcher receives the closure rather than the dismiss itself, so the click
            // takes effect only if the dispatcher runs the closure.
            EventDispatcher.getInstance().dispatch(new CancelClickClosure(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable from tracing or dispatch, checked or not, leaves onClick as the same
            // object.
            throw sneakyThrow(throwable);
        }
    }

    //原样抛出织入代码中的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked-exception rule never
        // forces onClick to declare it. The method always throws and never returns.
        throw (T) thrown;
    }
}

/*
 * Reports the two-wheel dialog's selection and then closes the dialog when the OK button is
 * clicked. The click takes the same path as the cancel button: trace, join point, OkClickClosure,
 * EventDispatcher. The closure's run calls handleClick, which reads the wheel positions and arrays
 * from the dialog's package-visible fields.
 */
package com.galvalio.basecore.commonUI.datepicker;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OkClickListener implements View.OnClickListener {
    /**
     * The static initializer builds this once, and it is shared by every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
	final TwoWheelViewDialog dialog;

    static {
        initStaticParts();
    }

	OkClickListener(TwoWheelViewDialog dialog) {
        this.dialog = dialog;
    }

    static final void handleClick(OkClickListener okClickListener, View view, JoinPoint joinPoint) {
        if (okClickListener.dialog.listener != null) {
            // An adapter stays null until the dialog's initAdapters has run. In that case the
            // index is -1 and nothing is reported.
            int yearIndex = okClickListener.dialog.yearAdapter != null ? okClickListener.dialog.yearWheel.getCurrentItem() : -1;
            int monthIndex = okClickListener.dialog.monthAdapter != null ? okClickListener.dialog.monthWheel.getCurrentItem() : -1;
            // Both indexes must be non-negative. For example, the year wheel at 2 and the month
            // wheel at 0 report items1[2] and items2[0].
            if (yearIndex >= 0 && monthIndex >= 0) {
                okClickListener.dialog.listener.onSelected(okClickListener.dialog.items1[yearIndex], okClickListener.dialog.items2[monthIndex]);
            }
        }
        // The dialog is dismissed whether or not a listener was set or a selection was reported.
        okClickListener.dialog.dismiss();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TwoWheelViewDialog.java", OkClickListener.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.basecore.commonUI.datepicker.TwoWheelViewDialog$2", "android.view.View", "v", "", "void"), 71);
    }

    @Override
	public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher.getInstance().dispatch(new OkClickClosure(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable is rethrown as the same object, checked or not.
            throw sneakyThrow(throwable);
        }
    }

    //原样抛出织入代码中的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException where this is called, so onClick need not declare the
        // throwable. The method always throws.
        throw (T) thrown;
    }
}

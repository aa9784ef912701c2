package com.galvalio.o2o.business.coin.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the help dialog's close icon: dismisses the dialog. The click is routed through EventDispatcher with an AspectJ join point; dismissDialog holds the
 * logic.
 */
@NBSInstrumented
class CourtesyTaskHelpDialog$2 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        Factory factory = new Factory("CourtesyTaskHelpDialog.java", CourtesyTaskHelpDialog$2.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.coin.view.CourtesyTaskHelpDialog$2", "android.view.View",
                "v", "", "void"), 0);
    }

    final CourtesyTaskHelpDialog dialog;

    CourtesyTaskHelpDialog$2(CourtesyTaskHelpDialog dialog) {
        this.dialog = dialog;
    }

    static final void dismissDialog(CourtesyTaskHelpDialog$2 listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new CourtesyTaskHelpDialog2ClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

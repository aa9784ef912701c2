package com.galvalio.o2o.business.trade.view;

import android.view.View;

import com.galvalio.event.aspect.EventAspect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the confirm button. The body, onClick_aroundBody0, runs through EventAspect's around
 * advice via CommonSelectSpecConfirmClickJoinPoint1.
 */
@NBSInstrumented
class CommonSelectSpecConfirmView$1 implements View.OnClickListener {
    final CommonSelectSpecConfirmView view;

    CommonSelectSpecConfirmView$1(CommonSelectSpecConfirmView view) {
        this.view = view;
    }

    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect.aspectOf().aroundClick(
                    new CommonSelectSpecConfirmClickJoinPoint1(new Object[]{this, v, joinPoint})
                            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClick_aroundBody0(CommonSelectSpecConfirmView$1 listener, View v, JoinPoint joinPoint) {
        if (listener.view.listener != null) {
            listener.view.listener.onConfirm();
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("CommonSelectSpecConfirmView.java",
                com.galvalio.o2o.business.trade.view.CommonSelectSpecConfirmView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.view.CommonSelectSpecConfirmView$1",
                        "android.view.View", "v", "", "void"), 40);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;
}

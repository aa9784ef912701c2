package com.galvalio.o2o.business.trade.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The submit button of the pay detail: tells the page's listener, which submits the order.
 */
@NBSInstrumented
class CommonOrderPayDetailView$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    final CommonOrderPayDetailView view;

    CommonOrderPayDetailView$1(CommonOrderPayDetailView view) {
        this.view = view;
    }

    static final void onClick_aroundBody0(CommonOrderPayDetailView$1 listener, View v, JoinPoint joinPoint) {
        listener.view.notifyListener();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new CommonOrderPayDetailClickJoinPoint1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw CommonOrderPayDetailView$1.<RuntimeException>rethrow(throwable);
        }
    }

    // rethrows checked exceptions from the click advice without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("CommonOrderPayDetailView.java", CommonOrderPayDetailView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.view.CommonOrderPayDetailView$1", "android.view.View", "v", "", "void"), 0);
    }
}

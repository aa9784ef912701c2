package com.galvalio.o2o.business.member.view;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the empty view: hides it and asks the listener to refresh.
 */
@NBSInstrumented
class ApplyforNewCardEmptyView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ApplyforNewCardEmptyView owner;

    static {
        // Built once at class load, before any click.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ApplyforNewCardEmptyView.java", ApplyforNewCardEmptyView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.view.ApplyforNewCardEmptyView$1", "android.view.View", "v", "", "void"), 31);
    }

    ApplyforNewCardEmptyView$1(ApplyforNewCardEmptyView owner) {
        this.owner = owner;
    }

    static final void handleClick(ApplyforNewCardEmptyView$1 listener, View view, JoinPoint joinPoint) {
        // Clicks do nothing without a listener or while the view is hidden. Hiding first
        // means the view disappears before the refresh starts.
        if (listener.owner.refreshListener != null && listener.owner.getVisibility() == View.VISIBLE) {
            listener.owner.hide();
            listener.owner.refreshListener.onRefresh();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The order listener, view, join point must match the casts in
            // ApplyforNewCardEmptyView1Closure.run.
            Object[] state = {this, view, joinPoint};
            EventDispatcher.getInstance().aroundClick(new ApplyforNewCardEmptyView1Closure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

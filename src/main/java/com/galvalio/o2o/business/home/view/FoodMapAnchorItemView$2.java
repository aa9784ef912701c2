package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the small anchor: selects it, shows the big anchor and tells the listener.
 */
@NBSInstrumented
class FoodMapAnchorItemView$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final FoodMapAnchorItemView anchorView;

    static {
        // Sets joinPointStaticPart before onClick passes it to Factory.makeJP.
        initJoinPoints();
    }

    FoodMapAnchorItemView$2(FoodMapAnchorItemView anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * Reached through FoodMapAnchorSelectClosure.
     */
    static final void handleClick_aroundBody0$advice(FoodMapAnchorItemView$2 listener, View view, JoinPoint joinPoint) {
        listener.anchorView.showBigAnchor();
        if (listener.anchorView.anchorListener != null) {
            listener.anchorView.anchorListener.onAnchorSelect(listener.anchorView);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FoodMapAnchorItemView.java", FoodMapAnchorItemView$2.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.FoodMapAnchorItemView$2", "android.view.View", "v", "", "void"), 0);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            // The click body runs through the around advice.
            EventDispatcher.getInstance().aroundClick(new FoodMapAnchorSelectClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws, checked or not, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable as it is, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

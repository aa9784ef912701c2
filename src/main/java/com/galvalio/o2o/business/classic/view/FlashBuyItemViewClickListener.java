/*
 * Click handler for flash-sale tiles. onClick wraps the click in trace-engine calls and passes
 * EventDispatcher.aroundClick a closure over the listener, the view and a join point. handleClick
 * opens the owner's detailUrl as an H5 page.
 */
package com.galvalio.o2o.business.classic.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.classic.helper.ClassicNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FlashBuyItemViewClickListener implements View.OnClickListener {
    /**
     * Shared static join-point part built once in the static initializer; a new join point is made
     * for each click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final FlashBuyItemView owner;
    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory joinPointFactory = new Factory("FlashBuyItemView.java", FlashBuyItemViewClickListener.class);
        onClickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.view.FlashBuyItemView$1", "android.view.View", "v", "", "void"), 24);
    }

    FlashBuyItemViewClickListener(FlashBuyItemView flashBuyItemView) {
        this.owner = flashBuyItemView;
    }

    static final void handleClick(FlashBuyItemViewClickListener flashBuyItemViewClickListener, View view, JoinPoint joinPoint) {
        // detailUrl is read at click time, so a later setDetailUrl takes effect on the next click.
        ClassicNavigator.openDefaultH5(view.getContext(), flashBuyItemViewClickListener.owner.detailUrl);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new FlashBuyItemClickClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows whatever was thrown, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast a no-op, so the original throwable propagates.
        throw (T) thrown;
    }

}

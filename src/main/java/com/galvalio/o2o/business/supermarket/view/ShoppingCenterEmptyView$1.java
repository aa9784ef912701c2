/*
 * Click listener for ShoppingCenterEmptyView that routes each tap through an AspectJ
 * around-advice. onClick reports the tap to NBSEventTraceEngine and packs itself, the view and a
 * join point into a ClickClosure. It then hands the linked join point to
 * EventDispatcher.aroundClick. When that closure is run, onClickAdvice hides the empty view and
 * asks its listener to refresh. The static join-point descriptor is built once, at class load.
 */
package com.galvalio.o2o.business.supermarket.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShoppingCenterEmptyView$1 implements View.OnClickListener {
    /**
     * Set by the static initializer; Factory.makeJP reads it on every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final ShoppingCenterEmptyView emptyView;

    ShoppingCenterEmptyView$1(ShoppingCenterEmptyView shoppingCenterEmptyView2) {
        this.emptyView = shoppingCenterEmptyView2;
    }

    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, v);
            // The array order must match the indexes that ClickClosure.run reads.
            ProceedingJoinPoint linkClosureAndJoinPoint = new ClickClosure(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648);
            EventDispatcher.getInstance().aroundClick(linkClosureAndJoinPoint);
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // The actual click handling, run by the dispatcher through ClickClosure
    static final void onClickAdvice(ShoppingCenterEmptyView$1 listener, View v, JoinPoint aspectJlp) {
        // Fires only when a listener is set and the view is VISIBLE. Hiding first means a
        // second tap on the hidden view cannot start another refresh.
        if (listener.emptyView.refreshListener != null && listener.emptyView.getVisibility() == View.VISIBLE) {
            listener.emptyView.hide();
            listener.emptyView.refreshListener.onRefresh();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable, checked or not, propagates
        // unchanged and this method never returns normally.
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ShoppingCenterEmptyView.java", ShoppingCenterEmptyView$1.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.supermarket.view.ShoppingCenterEmptyView$1", "android.view.View", "v", "", "void"), 49);
    }

    static {
        // Runs once when the class loads, before any onClick can use the descriptor.
        initJoinPoints();
    }
}

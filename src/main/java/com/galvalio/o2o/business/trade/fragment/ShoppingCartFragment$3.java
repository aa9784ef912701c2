/*
 * Close button of the SKU dialog. A tap dismisses the fragment's skuDialog if one exists. The tap
 * is bracketed by the tracing engine and passed as a closure to EventDispatcher, as in the
 * fragment's other listeners.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//ViewOnClickListener
@NBSInstrumented
class ShoppingCartFragment$3 implements View.OnClickListener {
    /**
     * Static onClick description, set once during class initialization by ajc$preClinit.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ShoppingCartFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ShoppingCartFragment.java", ShoppingCartFragment$3.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.fragment.ShoppingCartFragment$11", "android.view.View", "v", "", "void"), 992);
    }

    ShoppingCartFragment$3(final ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClick_aroundBody0(ShoppingCartFragment$3 listener, View view, JoinPoint joinPoint) {
        // skuDialog is created lazily by the fragment's showDialog, so it can still be null here.
        // In that case the tap does nothing.
        if (listener.fragment.skuDialog != null) {
            listener.fragment.skuDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // 事件进入
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The listener, the view and a join point built from clickJoinPoint go into a closure
            // for EventDispatcher.aroundClick.
            EventDispatcher.getInstance().aroundClick(new ShoppingCartFragment3ClickClosure(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            // 事件结束
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable from the dispatch is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to the erased T lets checked exceptions escape without a throws clause.
     * It throws every time and never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

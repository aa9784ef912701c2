/*
 * Click listener for the coin detail sticky-header adapter whose handling passes through an
 * aspect. On each click, onClick opens a trace event and builds a join point from the prepared
 * static part. It then wraps listener, view and join point in a closure and passes that to the
 * event dispatcher's aroundClick. When the dispatcher proceeds, onClickAdvice forwards the click
 * to the adapter's external clickListener, and onClick then closes the trace event.
 */
package com.galvalio.o2o.business.coin.mvc.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击事件
 */
@NBSInstrumented
class CoinDetailStickHeaderClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final CoinDetailStickHeaderListAdapter adapter;

    static {
        // The static part must exist before any click, because makeJP uses it; building it in the
        // class initializer does that once for the class.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("CoinDetailStickHeaderListAdapter.java", CoinDetailStickHeaderClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.mvc.adapter.CoinDetailStickHeaderListAdapter$1",
                "android.view.View", "v", "", "void"), 24);
    }

    CoinDetailStickHeaderClickListener(CoinDetailStickHeaderListAdapter adapter) {
        this.adapter = adapter;
    }

    // 实际的点击处理，由切面闭包调用
    static final void onClickAdvice(CoinDetailStickHeaderClickListener listener, View v, JoinPoint joinPoint) {
        // With no external listener set on the adapter, the click is dropped.
        if (listener.adapter.clickListener != null) {
            listener.adapter.clickListener.onClick(v);
        }
    }
    
    @Override
    public void onClick(View v) {
        try {
            // The exit call only runs if aroundClick returns normally; if it throws, the matching
            // exit call is skipped.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new CoinDetailClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared) {
            // Anything thrown inside, checked exceptions included, is passed on unchanged rather
            // than wrapped. The throw keyword is only there to satisfy the compiler, because
            // rethrow never returns.
            throw rethrow(undeclared);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as it is, and
     * checked exceptions pass without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

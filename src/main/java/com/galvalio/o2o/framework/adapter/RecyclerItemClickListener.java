/*
 * Click listener that BaseRecyclerAdapter attaches to each item view. onClick builds an AspectJ
 * join point from the static part prepared at class load and brackets the call with the trace
 * engine's enter and exit hooks. It hands a RecyclerItemClickClosure to the event dispatcher's
 * around-click advice; the closure's run method calls handleClick, which forwards the click to the
 * adapter's item listener.
 */
package com.galvalio.o2o.framework.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecyclerItemClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; each click makes a fresh
     * join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Adapter and holder are fixed per listener. The adapter's current item listener is read on
     * every click, so one set later still takes effect.
     */
    final BaseRecyclerAdapter adapter;
    final BaseViewHolder holder;

    static {
        initStaticParts();
    }

    // Describes the onClick execution join point handed to the click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("BaseRecyclerAdapter.java", RecyclerItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter$1", "android.view.View", "v",
                        "", "void"), 34);
    }

    RecyclerItemClickListener(BaseRecyclerAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    static final void handleClick(RecyclerItemClickListener listener, View view, JoinPoint joinPoint) {
        // When no item listener is set, the click does nothing beyond the tracing.
        if (listener.adapter.onItemClickListener != null) {
            listener.adapter.onItemClickListener.onItemClick(view, listener.holder.getData(), listener.holder.getAdapterPosition());
        }
    }

    // The click is routed through the event aspect, which then runs handleClick
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new RecyclerItemClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw statement itself never runs; it only lets the
            // catch block end in a throw.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

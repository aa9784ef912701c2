package com.galvalio.o2o.framework.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * One instance per list view holder. It routes item clicks through EventDispatcher before reaching
 * the adapter's item click listener.
 */
@NBSInstrumented
class ListItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BaseListAdapter adapter;
    final BaseListAdapter.ListViewHolder holder;

    static {
        initStaticParts();
    }

    // Describes the onClick execution join point handed to the click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("ListItemClickListener.java", ListItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.framework.adapter.ListItemClickListener", "android.view.View", "v",
                        "", "void"), 50);
    }

    ListItemClickListener(BaseListAdapter adapter, BaseListAdapter.ListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @SuppressWarnings("unchecked")
    static final void handleClick(ListItemClickListener listener, View view, JoinPoint joinPoint) {
        // Item and position come from the last bindItem on this holder. With no listener set the
        // click is ignored.
        if (listener.adapter.onItemClickListener != null) {
            listener.adapter.onItemClickListener.onItemClick(view, listener.holder.getItem2(), listener.holder.getPosition());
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
            dispatcher.aroundClick(new BaseListClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

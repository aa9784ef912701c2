/*
 * Routes row clicks from RepayMentListAdapter through EventDispatcher.aroundClick as an AspectJ
 * around-closure, letting the dispatcher wrap the real handler, dispatchClick, which forwards the
 * view to the adapter's itemClickListener. The static join point describing onClick is built once
 * when the class loads and paired with each click's view.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RepayListClickListener implements View.OnClickListener{
    final RepayMentListAdapter adapter;

    RepayListClickListener(RepayMentListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        try {
            // Trace enter and exit bracket the dispatch; a throw skips the exit call and
            // propagates to the caller.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Order must match the indexes RepayListClickClosure reads: listener, view, join
            // point.
            Object[] state = new Object[]{this, view, clickPoint};
            dispatcher.aroundClick(new RepayListClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("RepayMentListAdapter.java", RepayListClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.mvc.adapter.RepayMentListAdapter$1", "android.view.View", "v", "", "void"), 31);
    }
    static final void dispatchClick(RepayListClickListener listener, View view, JoinPoint clickPoint) {
        // Reads the field at click time, so a listener set after binding still applies; when none
        // is set the click is dropped.
        if (listener.adapter.itemClickListener != null) {
            listener.adapter.itemClickListener.onClick(view);
        }
    }

    // Rethrows any throwable from the dispatcher without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

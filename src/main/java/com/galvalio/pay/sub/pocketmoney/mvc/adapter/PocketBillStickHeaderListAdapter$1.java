/*
 * Click listener handed to every bill-item binder of the list adapter, forwarding each click to
 * the adapter's current clickListener. onClick opens an NBSEventTraceEngine click trace, builds an
 * AspectJ join point for this onClick, and packs this, the view and the join point into a
 * StickHeaderClickClosure given to EventDispatcher.dispatchClick; the closure's run calls
 * onClickBody, which does the forwarding.
 */
package com.galvalio.pay.sub.pocketmoney.mvc.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PocketBillStickHeaderListAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final PocketBillStickHeaderListAdapter adapter;
    
    static {
        initJoinPoints();
    }
    
    PocketBillStickHeaderListAdapter$1(PocketBillStickHeaderListAdapter adapter) {
        this.adapter = adapter;
    }
    
    private static void initJoinPoints() {
        Factory fact = new Factory("PocketBillStickHeaderListAdapter.java", PocketBillStickHeaderListAdapter$1.class);
        clickJoinPoint = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.pocketmoney.mvc.adapter.PocketBillStickHeaderListAdapter$1", "android.view.View", "v", "", "void"), 32);
    }
    
    static final void onClickBody(PocketBillStickHeaderListAdapter$1 listener, View v, JoinPoint thisJoinPoint) {
        // Reads the adapter field on each click, so a listener set after binders exist still gets
        // clicks; with none set the click is dropped.
        if (listener.adapter.clickListener != null) {
            listener.adapter.clickListener.onClick(v);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPointStaPtConstructor = Factory.makeJP(clickJoinPoint, this, this, v);
            // the click body runs inside the event aspect through the closure
            EventDispatcher eventDispatcher = EventDispatcher.aspectOf();
            // Order matters: StickHeaderClickClosure reads index 0 as this listener, 1 as the view
            // and 2 as the join point.
            Object[] state = {this, v, joinPointStaPtConstructor};
            eventDispatcher.dispatchClick(new StickHeaderClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, checked ones included, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

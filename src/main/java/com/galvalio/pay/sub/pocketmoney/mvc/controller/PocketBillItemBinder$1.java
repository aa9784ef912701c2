/*
 * Click listener created by PocketBillItemBinder for each bound row, holding that binder and the
 * row's PocketBillModel.Data. onClick opens an NBSEventTraceEngine click trace, builds an AspectJ
 * join point, and wraps this, the view and the join point in an ItemClickClosure passed to
 * EventDispatcher.dispatchClick; the closure's run calls onClickBody.
 */
package com.galvalio.pay.sub.pocketmoney.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.sub.pocketmoney.model.PocketBillModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PocketBillItemBinder$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final PocketBillItemBinder binder;
    final PocketBillModel.Data data;
    
    static {
        initJoinPoints();
    }

    PocketBillItemBinder$1(PocketBillItemBinder binder, PocketBillModel.Data data) {
        this.binder = binder;
        this.data = data;
    }
    
    private static void initJoinPoints() {
        Factory fact = new Factory("PocketBillListController.java", PocketBillItemBinder$1.class);
        clickJoinPoint = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.pocketmoney.mvc.controller.PocketBillListController$1", "android.view.View", "v", "", "void"), 47);
    }
    
    static final void onClickBody(PocketBillItemBinder$1 listener, View v, JoinPoint thisJoinPoint) {
        // Tags the clicked view with the row's record before forwarding, so the binder's listener
        // can read it from v.getTag(); the tag is set even when no listener is set.
        v.setTag(listener.data);
        if (listener.binder.clickListener != null) {
            listener.binder.clickListener.onClick(v);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPointStaPtConstructor = Factory.makeJP(clickJoinPoint, this, this, v);
            // the click body runs inside the event aspect through the closure
            EventDispatcher eventDispatcher = EventDispatcher.aspectOf();
            // Index order must match ItemClickClosure: 0 listener, 1 view, 2 join point.
            Object[] state = {this, v, joinPointStaPtConstructor};
            eventDispatcher.dispatchClick(new ItemClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the caught Throwable as is; the unchecked generic cast lets checked exceptions
     * leave onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

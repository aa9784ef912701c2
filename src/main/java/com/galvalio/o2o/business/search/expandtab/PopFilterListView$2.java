/*
 * Click listener for the filter panel's OK button. It follows the same path as the reset listener:
 * trace enter, a join point from the static part, an OkClickClosure handed to the event
 * dispatcher, then trace exit. The confirm body closes the owner's popup and passes the owner's
 * current sonsItems to its confirm listener.
 */
package com.galvalio.o2o.business.search.expandtab;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PopFilterListView$2 implements View.OnClickListener {
    final PopFilterListView owner;

    PopFilterListView$2(PopFilterListView owner) {
        this.owner = owner;
    }
    
    /**
     * The popup is dismissed before onConfirm is called. The list passed is whatever
     * onSonsSelected last stored, or the empty list left by a reset. Both expandPopTabView and
     * confirmListener are used without null checks.
     */
    static final void onClick_aroundBody0(PopFilterListView$2 clickListener, View view, JoinPoint jp) {
        clickListener.owner.expandPopTabView.dismissPopup();
        clickListener.owner.confirmListener.onConfirm(clickListener.owner.sonsItems);
    }
    
    private static JoinPoint.StaticPart clickPointcut = null;

    // Static join point for the woven onClick advice.
    private static void initPointcuts() {
        Factory jpf = new Factory("PopFilterListView.java", PopFilterListView$2.class);
        clickPointcut = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.search.expandtab.PopFilterListView$2", "android.view.View",
                "view", "", "void"), 111);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);

            JoinPoint jp = Factory.makeJP(clickPointcut, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The array order must match the casts in OkClickClosure.run.
            dispatcher.dispatchClick(new OkClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
            
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked throwables from the click advice unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        initPointcuts();
    }
}

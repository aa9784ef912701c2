/*
 * Makes the occupation confirm button submit the chosen occupation, with each click traced and
 * passed through the event dispatcher. Each click is reported to the NBS trace engine and paired
 * with a join point built from a shared static part. It is then packed into a closure object and
 * handed to EventDispatcher.aroundClick. The click's own work sits in onClickAdvice, which calls
 * back into the fragment this listener holds.
 */
package com.galvalio.pay.sub.identity.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AddOccupationInfoClickClosure implements View.OnClickListener {
    /**
     * Built once by the static initializer before any instance exists, and read by every click
     * when onClick makes its per-click join point.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final AddOccupationInfoFragment fragment;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AddOccupationInfoFragment.java", AddOccupationInfoClickClosure.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.identity.fragment.AddOccupationInfoFragment$2", "android.view.View", "v", "", "void"), 76);
    }

    AddOccupationInfoClickClosure(AddOccupationInfoFragment fragment) {
        this.fragment = fragment;
    }


    // Original click body, invoked through the around-advice closure
    static final void onClickAdvice(AddOccupationInfoClickClosure closure, View view, JoinPoint joinPoint) {
        // submitOccupation is package-private, so this class must stay in the fragment's package.
        closure.fragment.submitOccupation();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            // The closure array holds this listener, the view and the join point in the same order
            // as onClickAdvice's parameters.
            EventDispatcher.getInstance().aroundClick(new AddOccupationInfoClickAjcClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T erases to Throwable, so any throwable, checked or not, leaves
     * onClick unwrapped. The RuntimeException return type only lets the call follow a throw
     * statement.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

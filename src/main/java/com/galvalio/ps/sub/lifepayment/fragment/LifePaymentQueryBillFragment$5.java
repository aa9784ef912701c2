/*
 * Click listener for the family-group row of LifePaymentQueryBillFragment. It uses the same trace
 * and join-point wrapping as the query-button listener, with QueryBillFragment5ClickInvoker as the
 * dispatcher closure. onGroupClickAction opens the owner's group picker on the group whose name
 * matches the label currently shown.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LifePaymentQueryBillFragment$5 implements View.OnClickListener {

    /**
     * Fragment that owns the picker and the group list; set once by the constructor.
     */
    final LifePaymentQueryBillFragment owner;

    LifePaymentQueryBillFragment$5(LifePaymentQueryBillFragment owner) {
        this.owner = owner;
    }


    static final void onGroupClickAction(LifePaymentQueryBillFragment$5 listener, View v, JoinPoint joinPoint) {
        // The index is set before show() so the picker opens on the current group.
        // findSelectedGroupIndex returns 0 when nothing matches, so an unknown group opens on the
        // first entry.
        listener.owner.groupPicker.setCurrentItem(listener.owner.findSelectedGroupIndex());
        // groupPicker is created in the owner's onInflated, so this click must not come before
        // inflation.
        listener.owner.groupPicker.show();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point is built from the static part prepared in the class initializer.
            Object[] args = {this, v, Factory.makeJP(clickJoinPoint, this, this, v)};
            EventDispatcher.getInstance().aroundClick((new QueryBillFragment5ClickInvoker(args)).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared) {
            // Throwables from the dispatcher leave unchanged through the unchecked rethrow helper.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Assigned once during class initialisation and shared by every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        energy_initJoinPoint();
    }

    private static void energy_initJoinPoint() {
        Factory factory = new Factory("LifePaymentQueryBillFragment.java", LifePaymentQueryBillFragment$5.class);
        JoinPoint.StaticPart sig = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.lifepayment.fragment.LifePaymentQueryBillFragment$3", "android.view.View", "v", "", "void"), 154);

        clickJoinPoint = sig;
    }
}

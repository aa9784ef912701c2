/*
 * Click listener for the withhold-state row of LifePaymentQueryBillFragment, wrapped in the same
 * trace and join-point dispatch as the other fragment listeners. onWithholdClickAction reads two
 * fields that the owner fills from its withhold-state response. If auto-withhold is on, it asks
 * the owner to show the unbind dialog. If it is off but an account is known, it opens
 * WithholdActivity for that account.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.sub.lifepayment.activity.WithholdActivity;
import com.galvalio.ps.sub.lifepayment.util.LifePaymentStats;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LifePaymentQueryBillFragment$6 implements View.OnClickListener {

    /**
     * Fragment whose withholdEnabled and withholdAccount fields drive the branch; set once by the
     * constructor.
     */
    final LifePaymentQueryBillFragment owner;

    LifePaymentQueryBillFragment$6(LifePaymentQueryBillFragment owner) {
        this.owner = owner;
    }


    static final void onWithholdClickAction(LifePaymentQueryBillFragment$6 listener, View v, JoinPoint joinPoint) {
        // withholdEnabled takes priority. With it false and withholdAccount still null, for
        // example before the state response has arrived, a click does nothing.
        if (listener.owner.withholdEnabled) {
            listener.owner.showUnbindDialog();
        } else if (listener.owner.withholdAccount != null) {
            WithholdActivity.start(listener.owner.getContext(), listener.owner.withholdAccount);

            // The statistic is reported only on the open-withhold path, not on the unbind path.
            LifePaymentStats.reportAccountModifyAutoDaikou();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // As in the other listeners, the array order matches the parameters of the static
            // action method.
            Object[] args = {this, v, Factory.makeJP(clickJoinPoint, this, this, v)};
            EventDispatcher.getInstance().aroundClick((new QueryBillFragment6ClickInvoker(args)).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared) {
            // Throwables propagate unchanged through the unchecked rethrow helper.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Assigned once when the class is initialised, before any click can be handled.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        energy_initJoinPoint();
    }

    private static void energy_initJoinPoint() {
        Factory factory = new Factory("LifePaymentQueryBillFragment.java", LifePaymentQueryBillFragment$6.class);
        JoinPoint.StaticPart sig = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.lifepayment.fragment.LifePaymentQueryBillFragment$4", "android.view.View", "v", "", "void"), 161);

        clickJoinPoint = sig;
    }
}

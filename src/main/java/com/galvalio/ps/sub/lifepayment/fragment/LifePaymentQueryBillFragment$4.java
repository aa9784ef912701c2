/*
 * Click listener for the bill-query button of LifePaymentQueryBillFragment. onClick wraps each
 * click in NetworkBench enter and exit trace calls. Between them it builds an AspectJ join point
 * from the static part made in the class initializer and passes the listener, the view and that
 * join point to EventDispatcher.aroundClick through QueryBillFragment4ClickInvoker. The static
 * onQueryClickAction holds the click's work: it reads the owner's billModel, builds a bill-key
 * URL, opens it with the router and reports a statistic.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.view.View;

import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.sub.lifepayment.util.LifePaymentStats;
import com.galvalio.ps.sub.lifepayment.util.LifePaymentUrls;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LifePaymentQueryBillFragment$4 implements View.OnClickListener {

    /**
     * Fragment whose billModel the action reads; set once by the constructor.
     */
    final LifePaymentQueryBillFragment owner;

    LifePaymentQueryBillFragment$4(LifePaymentQueryBillFragment owner) {
        this.owner = owner;
    }


    static final void onQueryClickAction(LifePaymentQueryBillFragment$4 listener, View view, JoinPoint joinPoint) {
        // The bill type is kept as a string and parsed with Integer.valueOf, so a non-numeric
        // value throws NumberFormatException before any page is opened.
        String key = LifePaymentUrls.buildBillKeyUrl(listener.owner.billModel.getBillKey(), listener.owner.billModel.getOrgCode(), Integer.valueOf(listener.owner.billModel.getBillType()), listener.owner.billModel.getOwnCityId(), listener.owner.billModel.getGroupId());
        ServiceProvider.getRouter().with(listener.owner.getContext()).url(key).open();
        // The statistic is reported only after open() returns, so an exception from the router
        // skips it.
        LifePaymentStats.reportBillQuery();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The array order (listener, view, join point) matches the parameter order of
            // onQueryClickAction.
            Object[] args = {this, view, Factory.makeJP(clickJoinPoint, this, this, view)};
            EventDispatcher.getInstance().aroundClick((new QueryBillFragment4ClickInvoker(args)).linkClosureAndJoinPoint(69648));
            // The exit call is inside the try, so it does not run if aroundClick throws.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw keyword is there only to satisfy Java's flow
            // analysis.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates without wrapping.
        throw (T) thrown;
    }

    /**
     * Shared by all instances and assigned once during class initialisation, so it is set before
     * any onClick runs.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        energy_initJoinPoint();
    }

    private static void energy_initJoinPoint() {
        Factory factory = new Factory("LifePaymentQueryBillFragment.java", LifePaymentQueryBillFragment$4.class);
        JoinPoint.StaticPart sig = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.lifepayment.fragment.LifePaymentQueryBillFragment$2", "android.view.View", "view", "", "void"), 143);

        clickJoinPoint = sig;
    }
}

/*
 * Handles taps on the city label. onClick records the tap with the NBS trace engine and builds a
 * JoinPoint from the static part set up when the class loads. It then passes an invoker holding
 * this listener, the view and that JoinPoint to EventDispatcher.aroundClick. handleClick carries
 * the click's effect: it opens the city picker for a result under request code 1000, which the
 * fragment's onActivityResult checks for, and reports a bill-location stat. Any throwable from the
 * dispatch is rethrown as it is.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.sub.hotcity.activity.CityChooseActivity;
import com.galvalio.ps.sub.lifepayment.util.LifePaymentStats;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LifePaymentHomeFragment$1 implements View.OnClickListener {
    /**
     * Fragment that the city picker reports back to; handleClick is static, so it reads the
     * fragment from the listener passed to it.
     */
    final LifePaymentHomeFragment homeFragment;

    LifePaymentHomeFragment$1(LifePaymentHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointPart, this, this, v);
            // The invoker receives its arguments in the order listener, view, JoinPoint, which
            // matches handleClick's parameter list.
            EventDispatcher.getInstance().aroundClick(new HomeFragment1ClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Checked exceptions pass through without wrapping, because sneakyThrow throws rather
            // than returns.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(LifePaymentHomeFragment$1 listener, View v, JoinPoint jp) {
        CityChooseActivity.startForResult(listener.homeFragment, 1000);
        LifePaymentStats.reportBillLocation();
    }

    // Rethrows the throwable unchanged, even when it is a checked exception
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        // Runs once at class load, so joinPointPart is set before any onClick builds a JoinPoint
        // from it.
        initJoinPoint();
    }

    /*
     * JoinPoint initializer
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("LifePaymentHomeFragment.java", LifePaymentHomeFragment$1.class);
        joinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.lifepayment.fragment.LifePaymentHomeFragment$1", "android.view.View", "view", "", "void"), 108);
    }
    private static JoinPoint.StaticPart joinPointPart;

}

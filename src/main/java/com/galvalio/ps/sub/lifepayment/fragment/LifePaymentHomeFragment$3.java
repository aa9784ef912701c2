/*
 * Shared click listener for the water, electricity and gas entries. onClick traces the tap, builds
 * a JoinPoint and routes an invoker through EventDispatcher.aroundClick, the same path the city
 * listener takes. handleClick does not look at which view was tapped. When no account is logged
 * in, it has the fragment register a login listener and open the login page; when an account is
 * logged in, it does nothing. Throwables from the dispatch are rethrown unchanged.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LifePaymentHomeFragment$3 implements View.OnClickListener {
    final LifePaymentHomeFragment homeFragment;

    LifePaymentHomeFragment$3(LifePaymentHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new HomeFragment3ClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(LifePaymentHomeFragment$3 listener, View v, JoinPoint jp) {
        if (!WandaAccountManager.getInstance().isLogin()) {
            // Each tap made while logged out calls registerAccountListener again, which builds a
            // new listener and starts login again.
            listener.homeFragment.registerAccountListener();
        }
    }

    // Rethrows the throwable unchanged, even when it is a checked exception
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        // Sets joinPointPart once at class load, before any onClick can use it.
        initJoinPoint();
    }

    /*
     * JoinPoint initializer
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("LifePaymentHomeFragment.java", LifePaymentHomeFragment$3.class);
        joinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.lifepayment.fragment.LifePaymentHomeFragment$3", "android.view.View", "v", "", "void"), 128);
    }
    private static JoinPoint.StaticPart joinPointPart;

}

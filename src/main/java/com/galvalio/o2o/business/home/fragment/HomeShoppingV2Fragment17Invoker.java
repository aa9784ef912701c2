package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs HomeShoppingV2Fragment$17.openFreeTrialWithStat with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class HomeShoppingV2Fragment17Invoker extends AroundClosure {
    public HomeShoppingV2Fragment17Invoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeShoppingV2Fragment$17.openFreeTrialWithStat((HomeShoppingV2Fragment$17) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

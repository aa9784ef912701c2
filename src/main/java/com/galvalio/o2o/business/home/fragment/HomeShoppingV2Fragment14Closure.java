package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs HomeShoppingV2Fragment$14.openFreeTrial with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class HomeShoppingV2Fragment14Closure extends AroundClosure {
    public HomeShoppingV2Fragment14Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeShoppingV2Fragment$14.openFreeTrial((HomeShoppingV2Fragment$14) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

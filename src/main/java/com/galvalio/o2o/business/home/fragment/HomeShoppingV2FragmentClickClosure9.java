/*
 * Around-advice closure for a click: run ignores its args, casts state[0], state[1] and state[2]
 * back to the listener, View and JoinPoint, and passes them to
 * HomeShoppingV2Fragment$9.openFreeTrialTop, returning null.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeShoppingV2FragmentClickClosure9 extends AroundClosure {
    public HomeShoppingV2FragmentClickClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeShoppingV2Fragment$9.openFreeTrialTop((HomeShoppingV2Fragment$9) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}

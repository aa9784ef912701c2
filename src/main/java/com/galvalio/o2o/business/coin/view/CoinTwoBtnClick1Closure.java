/*
 * Wraps CoinTwoBtnDialog$1's static dismissIfShowing as an AroundClosure, letting an around-click
 * advice invoke the click body through run.
 */
package com.galvalio.o2o.business.coin.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CoinTwoBtnClick1Closure extends AroundClosure {
    public CoinTwoBtnClick1Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots are read as listener, view, join point; run's arguments are ignored and null is
        // returned.
        CoinTwoBtnDialog$1.dismissIfShowing((CoinTwoBtnDialog$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

/*
 * Wraps CoinAreaSpendHeaderContainer$4's static onClickBody as an AroundClosure, so an
 * around-click advice can invoke the click body through run.
 */
package com.galvalio.o2o.business.coin.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CoinAreaSpendHeaderClick4Closure extends AroundClosure {
    public CoinAreaSpendHeaderClick4Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts fix the slot order as listener, view, join point; run's own args go unused and
        // null is returned because the body is void.
        CoinAreaSpendHeaderContainer$4.onClickBody((CoinAreaSpendHeaderContainer$4)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

/*
 * Wraps CoinMallMarqueeContainer$2's static handleClick as an AroundClosure, so an around-click
 * advice can invoke the click body through run.
 */
package com.galvalio.o2o.business.coin.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CoinMallMarqueeClick2Closure extends AroundClosure {
    public CoinMallMarqueeClick2Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold listener, view, join point in that order; run ignores its own
        // args and returns null.
        CoinMallMarqueeContainer$2.handleClick((CoinMallMarqueeContainer$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

/*
 * Adapts an AspectJ AroundClosure so that running it calls CoinSpendItemClickListener.handleClick
 * with the listener, the clicked View and the JoinPoint from state slots 0, 1 and 2. The args
 * passed to run are ignored and the result is null.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CoinSpendClickClosure extends AroundClosure {

    public CoinSpendClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CoinSpendItemClickListener.handleClick((CoinSpendItemClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}

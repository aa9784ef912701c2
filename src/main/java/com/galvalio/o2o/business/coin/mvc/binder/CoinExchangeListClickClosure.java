/*
 * Stores the listener, the view and the join point at indexes 0, 1 and 2, and when run passes them
 * to CoinExchangeListClickListener.handleClick, returning null.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CoinExchangeListClickClosure extends
        AroundClosure {
    public CoinExchangeListClickClosure(Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(Object args[]) {
        Object state[] = this.state;
        CoinExchangeListClickListener.handleClick((CoinExchangeListClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Holds the listener, the clicked view and the join point in its state array, in that order, and
 * when run passes them to CoinExchangeHistoryClickListener.handleClick and returns null; a
 * different order would fail the casts.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CoinExchangeHistoryClickClosure extends
        AroundClosure {
    public CoinExchangeHistoryClickClosure(Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(Object args[]) {
        Object state[] = this.state;
        CoinExchangeHistoryClickListener.handleClick((CoinExchangeHistoryClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}

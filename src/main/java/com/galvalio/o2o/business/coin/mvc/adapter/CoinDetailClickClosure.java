/*
 * Closure that lets the click aspect proceed into the sticky-header adapter's click handling. The
 * state array must hold the listener, the view and the join point, in that order.
 */
package com.galvalio.o2o.business.coin.mvc.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面
 */
public class CoinDetailClickClosure
        extends AroundClosure {
    //constructor
    public CoinDetailClickClosure(Object[] args) {
        super(args);
    }

    //run method
    @Override
    public Object run(Object[] args) {
        // When proceeding, the stored state, not the incoming args, supplies the values cast and
        // passed to onClickAdvice. The result is null because onClick returns void.
        Object[] state = this.state;
        CoinDetailStickHeaderClickListener.onClickAdvice((CoinDetailStickHeaderClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

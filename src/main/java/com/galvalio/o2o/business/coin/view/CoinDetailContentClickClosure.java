/*
 * Wraps CoinDetailContentView's static handleClick as an AroundClosure, so an around-click advice
 * can invoke the click body through run.
 */
package com.galvalio.o2o.business.coin.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CoinDetailContentClickClosure extends AroundClosure {
    public CoinDetailContentClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 is the view itself, then the clicked view and the join point; a differently
        // ordered array fails with ClassCastException.
        CoinDetailContentView.handleClick((CoinDetailContentView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

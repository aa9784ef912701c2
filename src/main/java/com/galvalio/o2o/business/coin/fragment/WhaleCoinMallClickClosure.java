/*
 * Lets the click aspect run the real click handling of the coin mall fragment's listener. The
 * state array must hold the listener, the clicked view and the join point, in that order.
 */
package com.galvalio.o2o.business.coin.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WhaleCoinMallClickClosure
        extends AroundClosure {
    //constructor
    public WhaleCoinMallClickClosure(Object[] args) {
        super(args);
    }

    //run method
    @Override
    public Object run(Object[] args) {
        // When the aspect proceeds, the stored state, rather than the args passed in, supplies the
        // values handed to onClickAdvice; null is returned because the wrapped click handler
        // returns nothing.
        Object[] state = this.state;
        WhaleCoinMallFragment$3.onClickAdvice((WhaleCoinMallFragment$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

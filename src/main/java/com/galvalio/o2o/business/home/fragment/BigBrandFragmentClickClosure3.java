/*
 * Around-advice closure for one click: run ignores its args and passes the listener, view and join
 * point held in state[0], state[1] and state[2] to ShoppingCartClickListener.handleClick, then
 * returns null.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BigBrandFragmentClickClosure3 extends AroundClosure {
    public BigBrandFragmentClickClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShoppingCartClickListener.handleClick((ShoppingCartClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

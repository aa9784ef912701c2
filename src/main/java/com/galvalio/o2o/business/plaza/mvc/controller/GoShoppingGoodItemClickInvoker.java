package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs GoShoppingGoodItemController$1's click body; state holds listener, view, join point, in that order.
 */
public class GoShoppingGoodItemClickInvoker extends AroundClosure {
    public GoShoppingGoodItemClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoShoppingGoodItemController$1.handleClick((GoShoppingGoodItemController$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

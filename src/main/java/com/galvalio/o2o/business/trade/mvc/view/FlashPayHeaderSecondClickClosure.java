/*
 * Proceed closure for the second flash-pay header listener. State holds the listener, view and
 * join point in that order, and the arguments passed to run are unused.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class FlashPayHeaderSecondClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public FlashPayHeaderSecondClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FlashPayListHeaderView$2.handleClick((FlashPayListHeaderView$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

/*
 * Lets AspectJ around advice proceed into the first flash-pay header click handler. It uses the
 * listener, view and join point captured in state, in that order.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class FlashPayHeaderClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public FlashPayHeaderClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FlashPayListHeaderView$1.handleClick((FlashPayListHeaderView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

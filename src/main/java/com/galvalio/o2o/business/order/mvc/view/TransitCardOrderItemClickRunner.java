package com.galvalio.o2o.business.order.mvc.view;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that replays TransitCardOrderItemView$1.onClickAdvice. state must be {owner, view, joinPoint} in that order.
 */
public class TransitCardOrderItemClickRunner extends AroundClosure {

    public TransitCardOrderItemClickRunner(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TransitCardOrderItemView$1.onClickAdvice((TransitCardOrderItemView$1) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}

package com.galvalio.o2o.business.setting.mvc.advice;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that replays CustomerServiceClickListener.handleCustomerServiceClick. state must be {owner, view, joinPoint} in that order.
 */
public class CustomerServiceClosure extends AroundClosure {

    public CustomerServiceClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomerServiceClickListener.handleCustomerServiceClick((CustomerServiceClickListener) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}

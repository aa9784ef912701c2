/*
 * Wraps a customer-service click for the click advice. run reads the constructor's state array as
 * listener, view and join point, in that order, and passes them to
 * CustomerServiceClickListener.handleCustomerServiceClick. It ignores its own args and returns
 * null.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomerServiceClickClosure extends AroundClosure {
    public CustomerServiceClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomerServiceClickListener.handleCustomerServiceClick(
                (CustomerServiceClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}

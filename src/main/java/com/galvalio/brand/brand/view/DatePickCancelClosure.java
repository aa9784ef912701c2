/*
 * Around-closure that unpacks the state stored by DatePickCancelClickListener.onClick and calls
 * dismissDatePickBody to close the date dialog. run returns null.
 */
package com.galvalio.brand.brand.view;

import org.aspectj.runtime.internal.AroundClosure;

public class DatePickCancelClosure extends AroundClosure {
    public DatePickCancelClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DatePickCancelClickListener.dismissDatePickBody((DatePickCancelClickListener)state[0], (android.view.View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}

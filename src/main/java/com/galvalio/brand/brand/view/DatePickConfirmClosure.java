/*
 * Around-closure that unpacks the state stored by DatePickConfirmClickListener.onClick and calls
 * confirmDatePickBody to report the date. run returns null.
 */
package com.galvalio.brand.brand.view;

import org.aspectj.runtime.internal.AroundClosure;

public class DatePickConfirmClosure extends AroundClosure {
    public DatePickConfirmClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DatePickConfirmClickListener.confirmDatePickBody((DatePickConfirmClickListener)state[0], (android.view.View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}

/*
 * Closure that turns its state back into the listener, view and join point and runs
 * CouponTitleBarClickListener.handleClick. It ignores the run arguments and returns null.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponTitleBarClosure extends AroundClosure {
    public CouponTitleBarClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CouponTitleBarClickListener listener = (CouponTitleBarClickListener) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        CouponTitleBarClickListener.handleClick(listener, view, joinPoint);
        return null;
    }
}

/*
 * Wraps a pending coupon click so the dispatcher can run it: run ignores its arguments and unpacks
 * state as listener, view and join point, in that order, for
 * CouponItemClickListener.openCouponPage.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure{
    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CouponItemClickListener.openCouponPage((CouponItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

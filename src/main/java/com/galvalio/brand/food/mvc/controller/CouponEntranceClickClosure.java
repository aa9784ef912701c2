/*
 * Carries the state array from CouponHeaderClickListener.onClick; run ignores its own arguments,
 * unpacks listener, View and JoinPoint from slots 0 to 2, and calls enterCouponList.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponEntranceClickClosure extends AroundClosure {

    public CouponEntranceClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CouponHeaderClickListener.enterCouponList((CouponHeaderClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Keeps the listener, tapped View and JoinPoint from CouponDetailClickListener.onClick; run
 * ignores its own arguments, unpacks slots 0 to 2, calls openDetailPage and returns null.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponDetailClickClosure extends AroundClosure {

    public CouponDetailClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CouponDetailClickListener.openDetailPage((CouponDetailClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Holds the state array built by CouponPurchaseClickListener.onClick; run ignores its own
 * arguments, casts slots 0, 1 and 2 back, calls purchaseCoupon and returns null.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponBuyClickClosure extends AroundClosure {

    public CouponBuyClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CouponPurchaseClickListener.purchaseCoupon((CouponPurchaseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

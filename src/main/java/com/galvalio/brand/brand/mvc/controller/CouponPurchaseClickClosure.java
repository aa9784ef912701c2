/*
 * An AspectJ around-closure. run unpacks the listener, view and join point from its state array,
 * in packing order, and calls CouponPurchaseClickListener.invokePurchaseClick, then returns null.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponPurchaseClickClosure extends AroundClosure {
    public CouponPurchaseClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CouponPurchaseClickListener.invokePurchaseClick((CouponPurchaseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

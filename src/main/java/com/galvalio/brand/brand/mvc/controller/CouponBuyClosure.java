/*
 * Carries CouponBuyClickListener's listener, view and join point as closure state; run ignores its
 * own arguments, calls handleClick with that state and returns null.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponBuyClosure extends AroundClosure {
    public CouponBuyClosure(Object[] args)
    {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CouponBuyClickListener.handleClick((CouponBuyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

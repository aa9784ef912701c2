/*
 * Stores listener, View and JoinPoint in slots 0 to 2; run ignores its own arguments, casts them
 * back for NotifyBuyClickListener.dispatchClick and returns null.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponItemClickClosureC extends AroundClosure {

    public CouponItemClickClosureC(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NotifyBuyClickListener.dispatchClick((NotifyBuyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

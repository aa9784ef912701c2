/*
 * Adapter between EventDispatcher's around advice and BrandCouponClickListener.handleClick. It
 * holds the state array that the listener's onClick packed.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponClickClosure2 extends AroundClosure {

    public CouponClickClosure2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run ignores its args, and the casts expect listener, view and join point in the order
        // onClick stored them.
        BrandCouponClickListener.handleClick((BrandCouponClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

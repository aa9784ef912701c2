/*
 * Wraps one coupon click for EventDispatcher's around advice; run reads the listener, View and
 * JoinPoint from state slots 0 to 2, ignores its own args, and calls
 * GeneralCouponClickListener.onClickBody.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GeneralCouponClickClosure extends AroundClosure {
    public GeneralCouponClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GeneralCouponClickListener.onClickBody((GeneralCouponClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

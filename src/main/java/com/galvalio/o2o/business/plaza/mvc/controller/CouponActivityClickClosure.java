/*
 * Replays a deferred coupon activity click by passing the stored listener, view and join point
 * into its handleClick once the click aspect's around advice proceeds.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponActivityClickClosure extends AroundClosure {

    public CouponActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run ignores its args; the state casts depend on onClick packing listener, view and join
        // point in that order.
        PlazaCouponActivityController$1.handleClick((PlazaCouponActivityController$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}

/*
 * Closure for a click on the coupon block's "more" layout: run takes the listener, view and join
 * point from its state array, in the order HomeCouponRestaurantController$3.onClick packs them,
 * and calls handleClick.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MoreClickClosure2 extends AroundClosure {
    public MoreClickClosure2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        HomeCouponRestaurantController$3.handleClick((HomeCouponRestaurantController$3) state[0], (View) state[1], (JoinPoint) state[2]);

        return null;
    }
}

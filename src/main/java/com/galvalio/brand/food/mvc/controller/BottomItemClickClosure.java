/*
 * Closure for a bottom coupon click: run takes the listener, view and join point from its state
 * array, in the order HomeCouponRestaurantController$2.onClick packs them, and calls that class's
 * handleClick.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BottomItemClickClosure extends AroundClosure {
    public BottomItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        HomeCouponRestaurantController$2.handleClick((HomeCouponRestaurantController$2) state[0], (View) state[1], (JoinPoint) state[2]);

        return null;
    }
}

/*
 * An AspectJ around-closure. run unpacks the listener, view and join point stored in its state
 * array, in the order the listener packed them, and passes them to
 * CouponDetailClickListener.invokeDetailClick, then returns null.
 */
package com.galvalio.brand.brand.mvc.controller;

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
        CouponDetailClickListener.invokeDetailClick((CouponDetailClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

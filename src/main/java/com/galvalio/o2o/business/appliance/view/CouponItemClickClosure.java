/*
 * Passes an AspectJ around-closure through to the click body: run ignores runArgs and hands the
 * stored listener, View and JoinPoint (state slots 0 to 2) to CouponItemView$1.onClickAdvice, then
 * returns null.
 */
package com.galvalio.o2o.business.appliance.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponItemClickClosure extends AroundClosure {
    public CouponItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] runArgs) {
        Object[] state = this.state;
        CouponItemView$1.onClickAdvice((CouponItemView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

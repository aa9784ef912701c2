/*
 * Closure that unpacks its state as listener, clicked view and join point, then hands them to
 * CouponPushClickListener.dispatchCoupon. The args array is ignored and run returns null.
 */
package com.galvalio.o2o.business.parking.mvc.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponPushClickClosure extends AroundClosure {
    public CouponPushClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The slot order must match the array built in CouponPushClickListener.aroundClick, or the
        // casts throw ClassCastException.
        Object[] array = this.state;
        CouponPushClickListener.dispatchCoupon(((CouponPushClickListener) array[0]), (((View) array[1])), ((JoinPoint) array[2]));
        return null;
    }
}

/*
 * AroundClosure that unpacks the state array built in BrandCouponActivity$1.onClick and calls
 * onCouponClick with it, ignoring jpArgs.
 */
package com.galvalio.brand.brand.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandCouponClickClosure extends AroundClosure {
    public BrandCouponClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] jpArgs) {
        Object[] state = this.state;
        // The casts assume the packing order listener, view, JoinPoint; changing either side
        // causes a ClassCastException.
        BrandCouponActivity$1.onCouponClick((BrandCouponActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

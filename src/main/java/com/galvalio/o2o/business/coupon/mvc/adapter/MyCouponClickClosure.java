/*
 * AroundClosure that unpacks {listener, view, joinPoint} from MyCouponItemClickListener.onClick
 * and calls openMyCouponPage. It ignores args and returns null.
 */
package com.galvalio.o2o.business.coupon.mvc.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCouponClickClosure extends AroundClosure {
    public MyCouponClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The index order must match the array built in onClick, or the casts fail.
        Object[] state = this.state;
        MyCouponItemClickListener.openMyCouponPage((MyCouponItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

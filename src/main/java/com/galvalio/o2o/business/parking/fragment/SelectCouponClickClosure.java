/*
 * Holds the listener, clicked view and join point captured at click time, and when proceeded, run
 * casts them in that order and calls SelectCouponListFragment$2.handleClick, returning null as
 * clicks yield nothing.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectCouponClickClosure extends AroundClosure {
    public SelectCouponClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SelectCouponListFragment$2.handleClick((SelectCouponListFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs CouponPurchaseClickListener's click body; state holds listener, view, join point, in that order.
 */
public class CouponPurchaseClickClosure extends AroundClosure {
    public CouponPurchaseClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CouponPurchaseClickListener.handlePurchaseClick((CouponPurchaseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs HomeGoshoppingCouponItemView$1.onClickBody with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class CouponItemClickClosure extends AroundClosure {
    public CouponItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeGoshoppingCouponItemView$1.onClickBody((HomeGoshoppingCouponItemView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

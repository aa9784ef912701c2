package com.galvalio.o2o.business.trade.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs CouponClickListener's click body for the around advice; the state is listener, view, join point.
 */
public class CouponClickClosure extends AroundClosure {

    public CouponClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CouponClickListener.onClickBody((CouponClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

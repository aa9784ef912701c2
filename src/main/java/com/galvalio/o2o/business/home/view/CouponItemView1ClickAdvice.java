package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CouponItemView1ClickAdvice extends AroundClosure {
    public CouponItemView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Always returns null; the captured state, not args, supplies the target, view and join
        // point.
        Object[] state = this.state;
        CouponItemView$1.handleClick_aroundBody2$advice((CouponItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

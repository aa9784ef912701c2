/*
 * AspectJ around-closure for FindCouponActivityItemView$1. run ignores the args it is given, casts
 * state entries 0 to 2 to listener, View and JoinPoint, calls onClickBody_aroundBody0$advice and
 * returns null.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class FindCouponActivityItemView1ClickAdvice extends AroundClosure {
    public FindCouponActivityItemView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FindCouponActivityItemView$1.onClickBody_aroundBody0$advice((FindCouponActivityItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

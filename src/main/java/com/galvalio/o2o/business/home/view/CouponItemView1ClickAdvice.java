/*
 * AspectJ closure that calls the captured listener's onClick with the captured View. It takes its
 * inputs only from the constructor's array and returns null from run.
 */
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
        Object[] state = this.state;
        ((View.OnClickListener)state[0]).onClick((View)state[1]);
        return null;
    }
}

/*
 * Closure that unpacks the listener, view and join point from its state, calls
 * GeneralCouponClickListener.handleClick with them and returns null.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 *  GeneralCouponClickListener 经 aroundClick 切面后执行的闭包
 */
public class ActivityClickClosure extends AroundClosure {

    public ActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state must hold the listener, view and join point in that order, or the casts throw
        // ClassCastException.
        GeneralCouponClickListener.handleClick((GeneralCouponClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

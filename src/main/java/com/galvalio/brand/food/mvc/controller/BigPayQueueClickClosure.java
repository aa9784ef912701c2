/*
 * AspectJ around-closure that, when run, passes state[0] as the listener, state[1] as the clicked
 * view and state[2] as the join point to BigPayQueueClickListener.onBigPayQueueClick.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BigPayQueueClickClosure extends AroundClosure {


    public BigPayQueueClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BigPayQueueClickListener.onBigPayQueueClick((BigPayQueueClickListener) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Wraps the click handling of a payment record row so it can be handed to the click dispatcher and
 * run from there. run ignores its arguments and calls PayRecordClickListener.handleClick with the
 * state array, which must hold the listener, view and join point in that order.
 */
package com.galvalio.ps.sub.lifepayment.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayRecordClickClosure extends AroundClosure {

    public PayRecordClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PayRecordClickListener.handleClick((PayRecordClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}

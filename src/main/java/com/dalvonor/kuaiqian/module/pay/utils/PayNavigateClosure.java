/*
 * Lets the aspect run the payment-change click body: run ignores its args and unpacks the
 * listener, view and join point from state indexes 0, 1 and 2.
 */
package com.dalvonor.kuaiqian.module.pay.utils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayNavigateClosure extends AroundClosure {

    public PayNavigateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PaymentChangeClickListener.onClickBody((PaymentChangeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}

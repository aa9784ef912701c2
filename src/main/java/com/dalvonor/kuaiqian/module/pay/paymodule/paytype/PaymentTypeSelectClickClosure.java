/*
 * Replays a click by passing the listener, View and JoinPoint kept in its state array to
 * PaymentTypeSelectFragment$1.onClickAdvice.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.paytype;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PaymentTypeSelectClickClosure extends AroundClosure {
    public PaymentTypeSelectClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The arguments given to run are ignored; only state counts, and it must hold listener,
        // view and join point in that order.
        PaymentTypeSelectFragment$1.onClickAdvice((PaymentTypeSelectFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

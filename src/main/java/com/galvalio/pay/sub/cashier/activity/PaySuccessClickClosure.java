/*
 * Holds a three-slot state array and, when run, passes its listener, clicked view and join point
 * to FfPayPaySuccessActivity$1.onClickAroundBody, ignoring run's arguments and returning null.
 */
package com.galvalio.pay.sub.cashier.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PaySuccessClickClosure extends AroundClosure {
    public PaySuccessClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] parms) {
        Object[] state = this.state;

        FfPayPaySuccessActivity$1.onClickAroundBody((FfPayPaySuccessActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);

        return null;
    }
}

/*
 * Holds a three-slot state array and, when run, passes its listener, clicked view and join point
 * to FfPayPaySuccessActivity$2.onClickAroundBody, ignoring run's arguments and always returning
 * null.
 */
package com.galvalio.pay.sub.cashier.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PaySuccessSecondClickClosure extends AroundClosure {
    public PaySuccessSecondClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] parms) {
        Object[] state = this.state;

        FfPayPaySuccessActivity$2.onClickAroundBody((FfPayPaySuccessActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);

        return null;
    }
}

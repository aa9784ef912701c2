/*
 * Same shape as the back closure but for the confirm button: run casts the three state slots, in
 * the order listener, view, join point, and calls SmsVerifyFragment$2.onConfirmClick.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.smsverify;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickClosure extends AroundClosure {
    public ConfirmClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SmsVerifyFragment$2.onConfirmClick((SmsVerifyFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

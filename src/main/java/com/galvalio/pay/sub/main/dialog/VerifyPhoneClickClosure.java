/*
 * AspectJ around-closure for verify-phone clicks: run ignores its argument and passes the stored
 * dialog, view and join point to FfpayVerifyPhoneDialog.handleClick.
 */
package com.galvalio.pay.sub.main.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VerifyPhoneClickClosure extends AroundClosure {
    public VerifyPhoneClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1 = this.state;
        FfpayVerifyPhoneDialog.handleClick((FfpayVerifyPhoneDialog)state1[0], (View)state1[1], (JoinPoint)state1[2]);
        return null;
    }
}

/*
 * Adapts the result screen's finish click to AspectJ's AroundClosure. The run method ignores its
 * argument and forwards the listener, view and join point that PayPswFragment$7.onClick stored in
 * state, in that order, to handleFinishClick.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.passwordverify;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinishClickClosure extends AroundClosure {
    public FinishClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arr) {
        Object[] state = this.state;
        PayPswFragment$7.handleFinishClick((PayPswFragment$7) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

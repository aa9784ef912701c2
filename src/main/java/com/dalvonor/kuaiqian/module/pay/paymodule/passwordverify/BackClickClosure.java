/*
 * Adapts the back-icon click to AspectJ's AroundClosure. The run method ignores its argument and
 * passes the listener, view and join point that PayPswFragment$4.onClick packed into state, in
 * that order, to handleBackClick.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.passwordverify;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
    public BackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arr) {
        Object[] state = this.state;
        PayPswFragment$4.handleBackClick((PayPswFragment$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

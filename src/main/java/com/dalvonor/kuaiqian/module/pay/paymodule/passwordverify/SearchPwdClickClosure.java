/*
 * Adapts the search-password click to AspectJ's AroundClosure. The run method ignores its argument
 * and passes the listener, view and join point that PayPswFragment$5.onClick stored in state, in
 * that order, to handleSearchPwdClick.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.passwordverify;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchPwdClickClosure extends AroundClosure {
    public SearchPwdClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arr) {
        Object[] state = this.state;
        PayPswFragment$5.handleSearchPwdClick((PayPswFragment$5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of BaseFeedsWithLoginFragment$2; state holds the listener, the clicked view and the join point.
 */
public class LoginClickClosure extends AroundClosure {

    public LoginClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseFeedsWithLoginFragment$2.openLogin((BaseFeedsWithLoginFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package com.galvalio.o2o.business.oauth2.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the login button's click body for the woven join point.
public class LoginClickClosure extends AroundClosure {
    /**
     * args holds the listener, the clicked view and the join point, in that order. run reads them
     * back by index.
     */
    public LoginClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OAuthLoginAndGrantFragment$2.performLoginClick((OAuthLoginAndGrantFragment$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

package com.galvalio.o2o.business.oauth2.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the grant button's click body for the woven join point.
public class GrantClickClosure extends AroundClosure {
    /**
     * args holds the listener, the clicked view and the join point, in that order. run reads them
     * back by index.
     */
    public GrantClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OAuthGrantFragment$1.onClickBody((OAuthGrantFragment$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

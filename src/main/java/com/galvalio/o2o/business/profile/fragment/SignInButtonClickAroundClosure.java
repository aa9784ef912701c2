package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs SignInButtonClickClosure.handleClick from state {listener, view, joinPoint} when the click dispatcher proceeds.
 */
public class SignInButtonClickAroundClosure extends AroundClosure {

    public SignInButtonClickAroundClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SignInButtonClickClosure.handleClick((SignInButtonClickClosure) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

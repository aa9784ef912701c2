package com.galvalio.o2o.business.coin.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs SignInClickListener.openSignInPage when the click dispatcher proceeds.
 */
public class SignInClickClosure extends AroundClosure {

    public SignInClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State is ordered listener, view, join point.
        SignInClickListener.openSignInPage((SignInClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

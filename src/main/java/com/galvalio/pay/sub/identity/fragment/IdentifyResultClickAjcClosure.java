package com.galvalio.pay.sub.identity.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for IdentifyResultFragment.onClickAdvice; state holds the listener, the view and the
 * join point, in that order.
 */
public class IdentifyResultClickAjcClosure extends AroundClosure {
    public IdentifyResultClickAjcClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        IdentifyResultFragment.onClickAdvice((IdentifyResultFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

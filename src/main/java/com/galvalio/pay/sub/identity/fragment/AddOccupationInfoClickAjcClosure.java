package com.galvalio.pay.sub.identity.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for AddOccupationInfoClickClosure.onClickAdvice; state holds the listener, the view and the
 * join point, in that order.
 */
public class AddOccupationInfoClickAjcClosure extends AroundClosure {
    public AddOccupationInfoClickAjcClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddOccupationInfoClickClosure.onClickAdvice((AddOccupationInfoClickClosure) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

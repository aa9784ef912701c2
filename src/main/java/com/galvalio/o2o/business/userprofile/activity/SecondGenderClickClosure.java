package com.galvalio.o2o.business.userprofile.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of CustomGenderActivity$3; state holds the listener, the clicked view and the join point.
 */
public class SecondGenderClickClosure extends AroundClosure {

    public SecondGenderClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomGenderActivity$3.handleClick((CustomGenderActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

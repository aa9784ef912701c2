package com.galvalio.o2o.business.userprofile.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of CustomGenderActivity$2; state holds the listener, the clicked view and the join point.
 */
public class FirstGenderClickClosure extends AroundClosure {

    public FirstGenderClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomGenderActivity$2.handleClick((CustomGenderActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

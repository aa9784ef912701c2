/*
 * Lets the click aspect run a CustomGenderActivity$2 tap later, by passing the stored listener,
 * view and join point to that class's static handleClick.
 */
package com.galvalio.o2o.business.userprofile.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GenderSecondClickClosure extends AroundClosure {
    public GenderSecondClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomGenderActivity$2.handleClick((CustomGenderActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

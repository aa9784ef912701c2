/*
 * Wraps the listener, clicked view and join point captured by Home2GuideGenderFragment$1 so that
 * run calls its female-click handler; the args given to run are ignored and it returns null.
 */
package com.galvalio.o2o.business.userprofile.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GenderFemaleClickAdvice extends AroundClosure {

    public GenderFemaleClickAdvice(Object state[]) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object state[] = this.state;
        Home2GuideGenderFragment$1.handleFemaleClick((Home2GuideGenderFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
    }

}

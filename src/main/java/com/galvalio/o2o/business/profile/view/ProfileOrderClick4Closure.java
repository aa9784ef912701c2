/*
 * run casts state slots 0, 1 and 2 to the ProfileOrderContainerView$4 instance, the clicked View
 * and the JoinPoint, so whoever builds the closure must fill the array in that order; the result
 * is always null.
 */
package com.galvalio.o2o.business.profile.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Bridges the around-click advice back to ProfileOrderContainerView$4's real
 * click handling.
 */
public class ProfileOrderClick4Closure extends AroundClosure {
    public ProfileOrderClick4Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ProfileOrderContainerView$4.handleClick((ProfileOrderContainerView$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

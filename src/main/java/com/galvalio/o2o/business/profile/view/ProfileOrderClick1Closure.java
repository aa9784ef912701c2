/*
 * run casts state slots 0, 1 and 2 to the ProfileOrderContainerView$1 instance, the clicked View
 * and the JoinPoint, so whoever builds the closure must fill the array in that order; the result
 * is always null.
 */
package com.galvalio.o2o.business.profile.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Bridges the around-click advice back to ProfileOrderContainerView$1's real
 * click handling.
 */
public class ProfileOrderClick1Closure extends AroundClosure {
    public ProfileOrderClick1Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ProfileOrderContainerView$1.handleClick((ProfileOrderContainerView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

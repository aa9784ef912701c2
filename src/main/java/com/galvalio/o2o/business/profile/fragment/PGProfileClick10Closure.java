/*
 * Defers the PGProfileFragment$10 click through an AspectJ around-closure.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * {@link PGProfileFragment$10}
 */
public class PGProfileClick10Closure extends AroundClosure{

    public PGProfileClick10Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The listener, view and join point are read from state slots 0, 1 and 2. The run args are
        // unused, and null is returned.
        Object[] state = this.state;
        PGProfileFragment$10.onClickBody((PGProfileFragment$10) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

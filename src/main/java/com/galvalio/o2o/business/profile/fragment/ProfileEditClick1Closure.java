/*
 * Defers the ProfileEditFragment$1 click through an AspectJ around-closure.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * {@link ProfileEditFragment$1}
 */
public class ProfileEditClick1Closure extends AroundClosure{

    public ProfileEditClick1Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // This targets onClick_aroundBody0, passing the listener, view and join point from state
        // slots 0 to 2. run returns null.
        Object[] state = this.state;
        ProfileEditFragment$1.onClick_aroundBody0((ProfileEditFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

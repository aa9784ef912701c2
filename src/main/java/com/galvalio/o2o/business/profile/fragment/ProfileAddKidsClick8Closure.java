/*
 * Holds a KidBirthdayPickedClickListener click as an AspectJ around-closure, so the
 * picked-birthday click body runs only when the closure is run.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * {@link KidBirthdayPickedClickListener}
 */
public class ProfileAddKidsClick8Closure extends AroundClosure{

    public ProfileAddKidsClick8Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Expects state to hold the listener, the clicked view and the join point in slots 0 to 2.
        // The run args are ignored.
        Object[] state = this.state;
        KidBirthdayPickedClickListener.onClickBody((KidBirthdayPickedClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}

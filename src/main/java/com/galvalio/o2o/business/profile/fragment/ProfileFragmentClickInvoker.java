/*
 * An AspectJ AroundClosure: when around advice proceeds, run unpacks the captured state and calls
 * the static ProfileFragment$2$1.handleSignInClick, then returns null.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the advised click body with the captured target, view and join point.
 */
public class ProfileFragmentClickInvoker extends AroundClosure {

    public ProfileFragmentClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the target, the View and the JoinPoint at slots 0, 1 and 2; a value of
        // another type throws ClassCastException, and args is never read.
        final ProfileFragment$2$1  inst = (ProfileFragment$2$1) state[0];
        View container0 = (View) state[1];
        org.aspectj.lang.JoinPoint jp = (org.aspectj.lang.JoinPoint) state[2];
        ProfileFragment$2$1.handleSignInClick(inst, container0, jp);
        return null;
    }
}

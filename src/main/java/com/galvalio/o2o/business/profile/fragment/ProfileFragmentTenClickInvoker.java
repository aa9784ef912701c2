/*
 * An AspectJ AroundClosure: when around advice proceeds, run unpacks the captured state and calls
 * the static ProfileFragment$10.handleRefreshClick, then returns null.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the advised click body with the captured target, view and join point.
 */
public class ProfileFragmentTenClickInvoker extends AroundClosure {

    public ProfileFragmentTenClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0, 1 and 2 must hold a ProfileFragment$10, a View and a JoinPoint in that order; a
        // mismatch throws ClassCastException, and args is ignored.
        final ProfileFragment$10  inst = (ProfileFragment$10) state[0];
        View container0 = (View) state[1];
        org.aspectj.lang.JoinPoint jp = (org.aspectj.lang.JoinPoint) state[2];
        ProfileFragment$10.handleRefreshClick(inst, container0, jp);
        return null;
    }
}

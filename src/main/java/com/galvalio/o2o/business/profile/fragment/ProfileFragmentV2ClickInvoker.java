/*
 * An AspectJ AroundClosure: when around advice proceeds, run unpacks the captured state and calls
 * the static ProfileFragmentV2$4$1.handleClick, then returns null.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the advised click body with the captured target, view and join point.
 */
public class ProfileFragmentV2ClickInvoker extends AroundClosure {

    public ProfileFragmentV2ClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0, 1 and 2 must hold a ProfileFragmentV2$4$1, a View and a JoinPoint in that
        // order; a mismatch throws ClassCastException, and args is ignored.
        final ProfileFragmentV2$4$1  inst = (ProfileFragmentV2$4$1) state[0];
        View container0 = (View) state[1];
        org.aspectj.lang.JoinPoint jp = (org.aspectj.lang.JoinPoint) state[2];
        ProfileFragmentV2$4$1.handleClick(inst, container0, jp);
        return null;
    }
}

/*
 * An AspectJ AroundClosure: when around advice proceeds, run unpacks the captured state and calls
 * the static SecurityCenterFragment$3.onClickBody, then always returns null.
 */
package com.galvalio.o2o.business.profile.fragment;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the advised click body with the captured target, view and join point.
 */
public class SecurityCenterThirdClickInvoker extends AroundClosure {

    public SecurityCenterThirdClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0, 1 and 2 must hold a SecurityCenterFragment$3, a View and a JoinPoint in that
        // order; a mismatch throws ClassCastException, and args is ignored.
        final SecurityCenterFragment$3  inst = (SecurityCenterFragment$3) state[0];
        android.view.View container0 = (android.view.View) state[1];
        org.aspectj.lang.JoinPoint jp = (org.aspectj.lang.JoinPoint) state[2];
        SecurityCenterFragment$3.onClickBody(inst, container0, jp);
        return null;
    }
}

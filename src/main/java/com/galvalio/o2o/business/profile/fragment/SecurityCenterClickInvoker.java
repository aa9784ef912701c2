/*
 * An AspectJ AroundClosure: when around advice proceeds, run unpacks the captured state and calls
 * the static SecurityCenterFragment$1.onClickBody, then returns null.
 */
package com.galvalio.o2o.business.profile.fragment;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the advised click body with the captured target, view and join point.
 */
public class SecurityCenterClickInvoker extends AroundClosure {

    public SecurityCenterClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0, 1 and 2 must hold a SecurityCenterFragment$1, a View and a JoinPoint in that
        // order; a mismatch throws ClassCastException, and args is ignored.
        final SecurityCenterFragment$1  inst = (SecurityCenterFragment$1) state[0];
        android.view.View container0 = (android.view.View) state[1];
        org.aspectj.lang.JoinPoint jp = (org.aspectj.lang.JoinPoint) state[2];
        SecurityCenterFragment$1.onClickBody(inst, container0, jp);
        return null;
    }
}

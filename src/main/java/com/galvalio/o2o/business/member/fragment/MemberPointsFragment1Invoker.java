/*
 * Closure that forwards a proceeding advice call to MemberPointsFragment$1.handleClick with the
 * stored arguments.
 */
package com.galvalio.o2o.business.member.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MemberPointsFragment1Invoker extends AroundClosure {
    public MemberPointsFragment1Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads state, not args. Index 0 is the listener, 1 the View, 2 the JoinPoint.
        Object[] state = this.state;
        MemberPointsFragment$1.handleClick((MemberPointsFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

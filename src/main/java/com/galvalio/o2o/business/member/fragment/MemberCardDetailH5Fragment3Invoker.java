/*
 * AspectJ closure that proceeds to MemberCardDetailH5Fragment$3.handleClick with its captured
 * arguments.
 */
package com.galvalio.o2o.business.member.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MemberCardDetailH5Fragment3Invoker extends AroundClosure {
    public MemberCardDetailH5Fragment3Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses only the stored state. Entries 0, 1 and 2 must be the listener, the View and the
        // JoinPoint for the casts to succeed.
        Object[] state = this.state;
        MemberCardDetailH5Fragment$3.handleClick((MemberCardDetailH5Fragment$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

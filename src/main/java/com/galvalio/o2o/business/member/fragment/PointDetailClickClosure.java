package com.galvalio.o2o.business.member.fragment;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that replays MemberPointsFragment$1.handleClick. state must be {owner, view, joinPoint} in that order.
 */
public class PointDetailClickClosure extends AroundClosure {

    public PointDetailClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MemberPointsFragment$1.handleClick((MemberPointsFragment$1) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}

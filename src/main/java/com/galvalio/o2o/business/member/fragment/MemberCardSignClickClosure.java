package com.galvalio.o2o.business.member.fragment;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that replays MemberCardFragment$1$1.handleClick. state must be {owner, view, joinPoint} in that order.
 */
public class MemberCardSignClickClosure extends AroundClosure {

    public MemberCardSignClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MemberCardFragment$1$1.handleClick((MemberCardFragment$1$1) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}

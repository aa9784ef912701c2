package com.galvalio.o2o.business.member.fragment;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that replays MemberVerifyFragment.handleClick. state must be {owner, view, joinPoint} in that order.
 */
public class AjcClosure11 extends AroundClosure {

    public AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MemberVerifyFragment.handleClick((MemberVerifyFragment) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}

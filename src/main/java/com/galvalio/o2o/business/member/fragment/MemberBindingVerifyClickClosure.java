package com.galvalio.o2o.business.member.fragment;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that replays MemberBindingVerifyFragment.handleClick. state must be {owner, view, joinPoint} in that order.
 */
public class MemberBindingVerifyClickClosure extends AroundClosure {

    public MemberBindingVerifyClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MemberBindingVerifyFragment.handleClick((MemberBindingVerifyFragment) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}

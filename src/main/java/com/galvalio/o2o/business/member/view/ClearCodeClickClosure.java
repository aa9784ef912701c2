package com.galvalio.o2o.business.member.view;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that replays MemberVerifyCodeView$1.onClickBody. state must be {owner, view, joinPoint} in that order.
 */
public class ClearCodeClickClosure extends AroundClosure {

    public ClearCodeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MemberVerifyCodeView$1.onClickBody((MemberVerifyCodeView$1) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}

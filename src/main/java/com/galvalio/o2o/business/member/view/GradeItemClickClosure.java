package com.galvalio.o2o.business.member.view;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that replays MemberCardView$1.onClickBody. state must be {owner, view, joinPoint} in that order.
 */
public class GradeItemClickClosure extends AroundClosure {

    public GradeItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MemberCardView$1.onClickBody((MemberCardView$1) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}

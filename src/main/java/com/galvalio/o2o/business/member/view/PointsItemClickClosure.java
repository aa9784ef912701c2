package com.galvalio.o2o.business.member.view;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that replays MemberCardView$2.onClickBody. state must be {owner, view, joinPoint} in that order.
 */
public class PointsItemClickClosure extends AroundClosure {

    public PointsItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MemberCardView$2.onClickBody((MemberCardView$2) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}

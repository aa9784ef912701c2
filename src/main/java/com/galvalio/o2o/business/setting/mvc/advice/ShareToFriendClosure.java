package com.galvalio.o2o.business.setting.mvc.advice;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that replays ShareToFriendClickListener.handleShareClick. state must be {owner, view, joinPoint} in that order.
 */
public class ShareToFriendClosure extends AroundClosure {

    public ShareToFriendClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareToFriendClickListener.handleShareClick((ShareToFriendClickListener) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}

package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs HomeTabFragment$8.onClickBody with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class FeedbackClickClosure extends AroundClosure {
    public FeedbackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeTabFragment$8.onClickBody((HomeTabFragment$8) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

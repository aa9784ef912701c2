package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of Home2TabFragment$5; state holds the listener, the clicked view and the join point.
 */
public class FeedbackClickClosure extends AroundClosure {

    public FeedbackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Home2TabFragment$5.onClickBody((Home2TabFragment$5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

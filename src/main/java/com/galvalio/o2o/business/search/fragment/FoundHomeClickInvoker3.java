package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Runs the woven click body with the captured target, view and join point. */
public class FoundHomeClickInvoker3 extends AroundClosure {

    public FoundHomeClickInvoker3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Casts expect state[0] to be the target, state[1] the view and state[2] the join point.
        FoundHomeFragment$3.onLoginTipClick((FoundHomeFragment$3)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

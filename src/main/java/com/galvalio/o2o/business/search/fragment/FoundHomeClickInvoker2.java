package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Runs the woven click body with the captured target, view and join point. */
public class FoundHomeClickInvoker2 extends AroundClosure {

    public FoundHomeClickInvoker2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order is target, view, join point. The run arguments are unused and the result is
        // always null.
        FoundHomeFragment$2.openMessageCenter((FoundHomeFragment$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

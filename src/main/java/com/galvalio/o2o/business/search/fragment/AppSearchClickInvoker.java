package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Runs the woven click body with the captured target, view and join point. */
public class AppSearchClickInvoker extends AroundClosure {

    public AppSearchClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The constructor args fill state; indices 0, 1 and 2 hold target, view and join point.
        // Run arguments are ignored.
        AppSearchFragment$2$1.onClick_aroundBody0((AppSearchFragment$2$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

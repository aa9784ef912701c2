package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Runs the woven click body with the captured target, view and join point. */
public class SearchNavigationClickInvoker2 extends AroundClosure {

    public SearchNavigationClickInvoker2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State carries target, view and join point at indices 0, 1 and 2. The run arguments are
        // unused, and null is returned.
        SearchNavigationListDataFragment$2.onClick_aroundBody0((SearchNavigationListDataFragment$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

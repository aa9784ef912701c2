package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Runs the woven click body with the captured target, view and join point. */
public class SearchNavigationClickInvoker5 extends AroundClosure {

    public SearchNavigationClickInvoker5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Takes the target, view and join point from state slots 0 to 2. The run parameter array
        // is never read.
        SearchNavigationListDataFragment$5.onClick_aroundBody0((SearchNavigationListDataFragment$5)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

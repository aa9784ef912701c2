package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Runs the woven click body with the captured target, view and join point. */
public class SearchNavigationClickInvoker3 extends AroundClosure {

    public SearchNavigationClickInvoker3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on the constructor array order of target, view, then join point. Nothing
        // is returned but null.
        SearchNavigationListDataFragment$3.onClick_aroundBody0((SearchNavigationListDataFragment$3)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Runs the woven click body with the captured target, view and join point. */
public class SearchHotWordClickInvoker2 extends AroundClosure {

    public SearchHotWordClickInvoker2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State indices 0 to 2 must hold target, view and join point, or these casts fail.
        SearchHotWordFragment$2.handleClick((SearchHotWordFragment$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

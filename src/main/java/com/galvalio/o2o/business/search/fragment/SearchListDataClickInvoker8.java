package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Runs the woven click body with the captured target, view and join point. */
public class SearchListDataClickInvoker8 extends AroundClosure {

    public SearchListDataClickInvoker8(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Expects the target, the clicked view and the join point in state, in that order; run
        // arguments are ignored.
        SearchListDataFragment$8.onClickAdvice((SearchListDataFragment$8)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

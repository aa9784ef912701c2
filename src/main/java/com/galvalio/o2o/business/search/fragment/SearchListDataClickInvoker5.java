package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Runs the woven click body with the captured target, view and join point. */
public class SearchListDataClickInvoker5 extends AroundClosure {

    public SearchListDataClickInvoker5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Uses only the constructor state in order: target, view, join point. Always returns null.
        SearchListDataFragment$5.onClickAdvice((SearchListDataFragment$5)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

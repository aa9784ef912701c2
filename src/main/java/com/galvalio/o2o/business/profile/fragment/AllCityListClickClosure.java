/*
 * Wraps an AllCityListFragment.LetterClickListener click as an AspectJ around-closure, so that
 * advice decides when the click body runs.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * {@link AllCityListFragment.LetterClickListener}
 */
public class AllCityListClickClosure extends AroundClosure{

    public AllCityListClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored. The listener, view and join point come from state slots
        // 0, 1 and 2, which were packed when the closure was built.
        Object[] state = this.state;
        AllCityListFragment.LetterClickListener.onClickBody((AllCityListFragment.LetterClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

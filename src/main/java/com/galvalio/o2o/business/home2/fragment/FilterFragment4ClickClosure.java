/*
 * Adapts an AspectJ around-closure: when run is invoked, the saved listener, view and join point
 * are passed to FilterFragment$4.pickPrettifyTypeOne.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FilterFragment4ClickClosure extends AroundClosure {
    public FilterFragment4ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold listener, View and JoinPoint in that order; run ignores args
        // and returns null.
        FilterFragment$4.pickPrettifyTypeOne((FilterFragment$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Adapts an AspectJ around-closure: when run is invoked, the saved listener, view and join point
 * are passed to FilterFragment$5.pickPrettifyTypeTwo.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FilterFragment5ClickClosure extends AroundClosure {
    public FilterFragment5ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold listener, View and JoinPoint in that order; run ignores args
        // and returns null.
        FilterFragment$5.pickPrettifyTypeTwo((FilterFragment$5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

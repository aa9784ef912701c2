/*
 * AspectJ around-advice closure that, when the advice proceeds, runs the click body of
 * AppSearchHeaderView$1.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * AspectJ 编译 added.
 */
public class AppSearchHeaderView1Closure extends AroundClosure {

    public AppSearchHeaderView1Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {

        Object[] state = this.state;

        // The state array holds the listener, the clicked View and the join point, in that order;
        // run's own arguments are ignored.
        AppSearchHeaderView$1.onClick_aroundBody0((AppSearchHeaderView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

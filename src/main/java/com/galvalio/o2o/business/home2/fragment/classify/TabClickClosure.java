/*
 * When run, unpacks the listener, view and join point from the state array built in
 * ClassifyHomeFragment$4$1.onClick and calls selectTab on the listener.
 */
package com.galvalio.o2o.business.home2.fragment.classify;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TabClickClosure extends AroundClosure {
    public TabClickClosure(Object[] state) {
        super(state);
    }

    @Override public Object run(Object[] args) {
        Object[] state = this.state;
        // Indexes must match onClick's array order; the args parameter is unused and the result is
        // always null.
        ClassifyHomeFragment$4$1 listener = (ClassifyHomeFragment$4$1) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        ClassifyHomeFragment$4$1.selectTab(listener, view, joinPoint);
        return null;
    }
}

package com.galvalio.o2o.business.classic.adapter;

import android.view.View;

/**
 * Around-advice closure that runs the woven click body of the plaza pager's listener.
 */
public class PlazaPagerInvocation extends org.aspectj.runtime.internal.AroundClosure {
    public PlazaPagerInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the same slot layout as AdapterInvocation: listener, clicked view, join point, each
        // cast to the type expected here.
        Object[] state = this.state;
        PlazaPagerAdapter$1 listener = (PlazaPagerAdapter$1) state[0];
        View view = (View) state[1];
        org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint) state[2];
        PlazaPagerAdapter$1.handleClick(listener, view, joinPoint);
        return null;
    }

}

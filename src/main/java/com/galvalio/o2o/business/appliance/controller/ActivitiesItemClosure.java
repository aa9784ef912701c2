/*
 * Unpacks the listener, view and join point that ActivitiesItemClickListener.onClick packed into
 * the closure state, then runs handleClick with them. The args passed to run are ignored, and the
 * result is always null.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivitiesItemClosure extends AroundClosure {
    public ActivitiesItemClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ActivitiesItemClickListener listener = (ActivitiesItemClickListener) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        ActivitiesItemClickListener.handleClick(listener, view, joinPoint);
        return null;
    }
}

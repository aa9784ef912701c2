/*
 * Closure run by the event dispatcher. It casts its state back to listener, view and join point
 * and calls ActivityItemClickListener.handleClick. The arguments passed to run are ignored, and it
 * returns null.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityItemClosure extends AroundClosure {
    public ActivityItemClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ActivityItemClickListener listener = (ActivityItemClickListener) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        ActivityItemClickListener.handleClick(listener, view, joinPoint);
        return null;
    }
}

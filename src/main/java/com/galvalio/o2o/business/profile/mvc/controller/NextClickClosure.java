/*
 * Closure that keeps the clicked listener, its view and the join point in its state array. When
 * run, it hands them to NextClickListener.dispatchClick and returns null.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NextClickClosure extends AroundClosure {
    public NextClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NextClickListener.dispatchClick(((NextClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}

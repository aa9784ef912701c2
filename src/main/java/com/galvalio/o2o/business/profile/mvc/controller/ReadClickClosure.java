/*
 * Wraps a read-row click in an AspectJ AroundClosure. When run, it hands the saved listener, view
 * and join point to ReadClickListener.handleReadClick.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReadClickClosure extends AroundClosure {
    public ReadClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReadClickListener.handleReadClick((ReadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

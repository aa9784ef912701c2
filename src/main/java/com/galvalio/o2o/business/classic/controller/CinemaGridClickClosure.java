/*
 * Holds the listener, clicked view and join point in its state array and, when run, forwards them
 * to CinemaGridClickListener.handleClick; it ignores args and always returns null.
 */
package com.galvalio.o2o.business.classic.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CinemaGridClickClosure extends AroundClosure {

    public CinemaGridClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        Object ret = null;
        CinemaGridClickListener.handleClick((CinemaGridClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return ret;
    }
}

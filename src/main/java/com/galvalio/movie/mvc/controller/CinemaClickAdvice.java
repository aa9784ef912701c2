/*
 * Around closure for the cinema entry tap: run ignores its arguments and passes the stored
 * listener, view and join point to CinemaClickListener.handleClick.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CinemaClickAdvice extends AroundClosure {
    public CinemaClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CinemaClickListener.handleClick((CinemaClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

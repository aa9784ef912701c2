/*
 * Runs CinemaDateClickListener.handleClick when the click advice proceeds.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SceneClickClosure extends AroundClosure {
    public SceneClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] state) {
        // Reads the constructor's array in listener, view, join point order; the run parameter is
        // unused.
        CinemaDateClickListener.handleClick((CinemaDateClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}

/*
 * When run, unpacks the listener, view and join point stored at construction and calls
 * DetailClickListener.openMovieDetailAndTrack; it ignores the arguments passed to run and returns
 * null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MovieInfoDetailClosure extends AroundClosure {
    public MovieInfoDetailClosure (Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DetailClickListener.openMovieDetailAndTrack((DetailClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
         return null;
    }
}

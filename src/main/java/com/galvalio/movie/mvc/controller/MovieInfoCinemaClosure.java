/*
 * When run, unpacks the listener, view and join point stored at construction and calls
 * BuyClickListener.openCinemaSelectAndTrack; it ignores the arguments passed to run and returns
 * null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MovieInfoCinemaClosure extends AroundClosure {
    public MovieInfoCinemaClosure (Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BuyClickListener.openCinemaSelectAndTrack((BuyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
         return null;
    }
}

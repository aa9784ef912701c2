/*
 * Around-closure built in EquityCinemaItemClickListener.onClick; run casts its state back to
 * listener, view and join point, calls openMovieHome and returns null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenMovieHomeClosure extends AroundClosure {
    public OpenMovieHomeClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        EquityCinemaItemClickListener.openMovieHome((EquityCinemaItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

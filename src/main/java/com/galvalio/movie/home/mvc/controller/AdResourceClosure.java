/*
 * Around-advice closure for the single right-side ad resource click: run unpacks the listener,
 * view and join point stored at construction, in that order, and calls performClick, returning
 * null.
 */
package com.galvalio.movie.home.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 右侧资源位(单个)
 */
public class AdResourceClosure extends AroundClosure {
    public AdResourceClosure(Object[] args) { super(args); }
    @Override
    public Object run (Object[] args) {
        Object[] state = this.state;
        HomeMovieHeadAdResourceClickListener.performClick((HomeMovieHeadAdResourceClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}

/*
 * Around-advice closure for the left resource click: run unpacks the listener, view and join point
 * stored at construction, in that order, calls the listener's performClick, and returns null.
 */
package com.galvalio.movie.home.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 左资源位
 */
public class LeftResourceClosure extends AroundClosure {
    public LeftResourceClosure(Object[] args) { super(args); }
    @Override
    public Object run (Object[] args) {
        Object[] state = this.state;
        HomeMovieHeadLeftResourceClickListener.performClick((HomeMovieHeadLeftResourceClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

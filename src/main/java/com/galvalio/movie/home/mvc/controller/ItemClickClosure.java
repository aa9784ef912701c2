/*
 * Around-advice closure that reads a listener, a View and a JoinPoint from its state array, in
 * that order, and passes them to HomeMovieHotFilmItemClickListener.performClick, returning null.
 */
package com.galvalio.movie.home.mvc.controller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Aspectj环绕通知类
 */
public class ItemClickClosure extends AroundClosure {
    public ItemClickClosure(Object[] args) { super(args); }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeMovieHotFilmItemClickListener.performClick((HomeMovieHotFilmItemClickListener)state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }
}

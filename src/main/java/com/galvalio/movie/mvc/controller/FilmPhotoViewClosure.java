/*
 * Around-closure whose run passes its three state entries, cast as controller, view and join
 * point, to FilmPhotoViewController.handleClick and returns null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FilmPhotoViewClosure extends AroundClosure {
    public FilmPhotoViewClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        FilmPhotoViewController.handleClick((FilmPhotoViewController) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

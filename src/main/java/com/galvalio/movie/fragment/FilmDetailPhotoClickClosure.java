package com.galvalio.movie.fragment;

import android.view.View;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Around closure that runs the original click body with the captured target, view and join point.
 */
public class FilmDetailPhotoClickClosure extends AroundClosure {

    public FilmDetailPhotoClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only the captured state is used and args is ignored; state must be target, view, join
        // point in that order.
        FilmDetailPhotoFragment.finishOnLeftClick((FilmDetailPhotoFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

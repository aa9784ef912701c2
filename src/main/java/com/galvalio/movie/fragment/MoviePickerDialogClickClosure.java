package com.galvalio.movie.fragment;

import android.view.View;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Around closure that runs the original click body with the captured target, view and join point.
 */
public class MoviePickerDialogClickClosure extends AroundClosure {

    public MoviePickerDialogClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The captured state must hold target, view and join point at 0, 1 and 2, or these casts
        // fail.
        MoviePickerDialogFragment.handleClick((MoviePickerDialogFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package com.galvalio.movie.fragment;

import android.view.View;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Around closure that runs the original click body with the captured target, view and join point.
 */
public class MovieDetailClick1Closure extends AroundClosure {

    public MovieDetailClick1Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Target, view and join point are read from state 0, 1 and 2; args passed to run is
        // ignored.
        MovieDetailFragment$1.handleClick((MovieDetailFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package com.galvalio.movie.fragment;

import android.view.View;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Around closure that runs the original click body with the captured target, view and join point.
 */
public class MovieSelectActivityClick1Closure extends AroundClosure {

    public MovieSelectActivityClick1Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The captured state must be target, view and join point at indexes 0, 1 and 2, or casts
        // throw.
        MovieSelectActivityFragment$1.handleClick((MovieSelectActivityFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

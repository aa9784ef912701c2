package com.galvalio.movie.fragment;

import android.view.View;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Around closure that runs the original click body with the captured target, view and join point.
 */
public class MovieInformationClick3Closure extends AroundClosure {

    public MovieInformationClick3Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Target, view and join point come from state slots 0, 1 and 2; any other order breaks
        // these casts.
        MovieInformationFragment$3.handlePicSelectClick((MovieInformationFragment$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

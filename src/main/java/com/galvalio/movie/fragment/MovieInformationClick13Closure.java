package com.galvalio.movie.fragment;

import android.view.View;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Around closure that runs the original click body with the captured target, view and join point.
 */
public class MovieInformationClick13Closure extends AroundClosure {

    public MovieInformationClick13Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only the captured state is read: target at 0, view at 1, join point at 2; args is
        // ignored.
        MovieInformationFragment$13.handleVoteClick((MovieInformationFragment$13) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Resumes an intercepted click for AspectJ around advice by calling the listener's static click
 * body.
 */
package com.galvalio.movie.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that runs the original click handler body.
 */
public class MovieStarMeetingActivityClickClosure extends AroundClosure {

    public MovieStarMeetingActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Args is ignored; listener, view and join point come from state slots 0, 1 and 2, and the
        // casts fail on any other order.
        MovieStarMeetingActivity$1.onClickBody(
                (MovieStarMeetingActivity$1) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

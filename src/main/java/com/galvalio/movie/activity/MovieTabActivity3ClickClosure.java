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
public class MovieTabActivity3ClickClosure extends AroundClosure {

    public MovieTabActivity3ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Args is unused; listener, view and join point come from state slots 0, 1 and 2, and null
        // is returned.
        MovieTabActivity$3.onClickBody((MovieTabActivity$3) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

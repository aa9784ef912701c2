/*
 * Resumes an intercepted click for AspectJ around advice by handing the captured state to the
 * listener's static body method.
 */
package com.galvalio.movie.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that runs the original click handler body.
 */
public class MovieDaFeiRecommendActivityClickClosure extends AroundClosure {

    public MovieDaFeiRecommendActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        // The incoming args are ignored; state slot 0 holds the listener, slot 1 the clicked view
        // and slot 2 the join point.
        MovieDaFeiRecommendActivity$1
                .onClickBody(
                        (MovieDaFeiRecommendActivity$1) state[0],
                        (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

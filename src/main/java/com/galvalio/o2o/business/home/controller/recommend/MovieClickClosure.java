/*
 * Lets the click aspect resume movie-card click handling by passing its saved state to
 * RecommendMovieController$1.handleClick.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MovieClickClosure extends AroundClosure {

    public MovieClickClosure(Object[] state) {
        super(state);
    }

    /**
     * Ignores args. State slots 0 to 2 must hold listener, view and join point, or the casts throw
     * ClassCastException.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecommendMovieController$1.handleClick((RecommendMovieController$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

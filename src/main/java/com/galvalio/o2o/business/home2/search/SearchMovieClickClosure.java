/*
 * Carries a movie click into around advice: run ignores its arguments, casts the state array from
 * onClick (listener, view, join point, in that order) into handleClick and returns null.
 */
package com.galvalio.o2o.business.home2.search;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchMovieClickClosure extends AroundClosure {
    public SearchMovieClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchMovieClickListener.handleClick((SearchMovieClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

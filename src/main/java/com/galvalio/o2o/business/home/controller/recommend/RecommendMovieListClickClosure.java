/*
 * Carries one movie-card click into the around advice; run unpacks the saved listener, view and
 * JoinPoint and calls MovieClickListener.handleClick, always returning null.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendMovieListClickClosure extends AroundClosure {

    public RecommendMovieListClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored. The values come from the state array built in
        // MovieClickListener.onClick, in the order listener, view, joinPoint.
        Object[] state = this.state;
        org.aspectj.lang.JoinPoint joinPoint;
        android.view.View view;
        MovieClickListener listener;
        listener = (MovieClickListener)state[0];
        view = (android.view.View)state[1];
        joinPoint = (JoinPoint)state[2];

        MovieClickListener.handleClick(listener, view, joinPoint);

        return null;
    }
}

/*
 * Holds the arguments of one four-seat recommend click and passes them to
 * RecommendFourClickListener.handleClick when run. It reads the captured array, not its parameter:
 * slot 0 is the listener, 1 the view, 2 the join point.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendFourClickClosure extends AroundClosure {
    public RecommendFourClickClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] state) {
        Object[] state1 = this.state;
        RecommendFourClickListener.handleClick((RecommendFourClickListener) state1[0],(View) state1[1],(JoinPoint) state1[2]);
        return null;
    }
}

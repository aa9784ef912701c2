/*
 * Proceed target for the recommendation card click advice: run ignores its arguments, casts the
 * saved state back to listener, view and join point by position, calls
 * RecommendItemClickListener.dispatchClick and returns null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WelfareItemClickClosure extends AroundClosure {
    public WelfareItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecommendItemClickListener.dispatchClick((RecommendItemClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}

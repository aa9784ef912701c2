/*
 * Adapts a load-more click to an AspectJ around closure: run reads the listener, the view and the
 * join point from state in that order and returns null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoadMoreClickClosure extends AroundClosure {
    public LoadMoreClickClosure(Object[] state) {
        super(state);
    }
 
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoadMoreClickListener.handleLoadMoreClick((LoadMoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

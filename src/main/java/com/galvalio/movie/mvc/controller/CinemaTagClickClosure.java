/*
 * Proceed target for the discount tag click advice: run casts the saved state back to listener,
 * view and join point by position and calls CinemaTagClickListener.dispatchClick, returning null
 * since that method is void.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CinemaTagClickClosure extends AroundClosure {
    public CinemaTagClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CinemaTagClickListener.dispatchClick((CinemaTagClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}

/*
 * Bridges the click advice back to CinemaItemClickListener: when the advice proceeds, run unpacks
 * the saved state array by position and calls dispatchClick, returning null because that method is
 * void.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CinemaNameClickClosure extends AroundClosure {
    public CinemaNameClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CinemaItemClickListener.dispatchClick((CinemaItemClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}

/*
 * Proceed target for a click advice: when run, it unpacks the saved state by index as listener,
 * view and join point, passes them to StarMeetingItemClickListener.handleClick and returns null,
 * ignoring the arguments given to run.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CinemaSelectClickClosure2 extends AroundClosure {
    public CinemaSelectClickClosure2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StarMeetingItemClickListener.handleClick((StarMeetingItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

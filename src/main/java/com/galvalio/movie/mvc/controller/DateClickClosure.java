/*
 * Adapts a date-tab click to an AspectJ around closure: run unpacks the listener, the view and the
 * join point stored in state, then calls the date handler.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DateClickClosure extends AroundClosure {
    public DateClickClosure(Object[] state) {
        super(state);
    }
 
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DateClickListener.handleDateClick((DateClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

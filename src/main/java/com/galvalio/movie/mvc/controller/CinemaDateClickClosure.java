/*
 * An AspectJ around-closure whose run ignores its arguments. It calls
 * EquityCardToggleListener.onToggleEquityCard with the listener, view and join point taken from
 * state slots 0, 1 and 2, and returns null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;
import com.galvalio.movie.mvc.controller.MovieConfirmOrderController.EquityCardToggleListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CinemaDateClickClosure extends AroundClosure {
	public CinemaDateClickClosure(Object[] state) {
		super(state);
	}

	@Override
    public Object run( Object[] args ) {
    	EquityCardToggleListener.onToggleEquityCard((EquityCardToggleListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
    	return null;
    }
}

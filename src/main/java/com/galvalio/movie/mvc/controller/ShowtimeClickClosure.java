/*
 * An AspectJ around-closure whose run ignores its arguments. It calls
 * PreferentialSwitchListener.onPreferentialSwitch with the listener, view and join point from
 * state slots 0, 1 and 2, and returns null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;
import com.galvalio.movie.mvc.controller.MovieConfirmOrderController.PreferentialSwitchListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowtimeClickClosure extends AroundClosure {
	public ShowtimeClickClosure(Object[] state) {
		super(state);
	}

	@Override
    public Object run( Object[] args ) {
    	PreferentialSwitchListener.onPreferentialSwitch((PreferentialSwitchListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
    	return null;
    }
}

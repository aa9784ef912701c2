/*
 * An AspectJ around-closure whose run ignores its arguments. It calls
 * CollocationMoreListener.onCollocationMore with the listener, the clicked view and the join point
 * stored in its state array, in that order, and returns null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;
import com.galvalio.movie.mvc.controller.MovieConfirmOrderController.CollocationMoreListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CinemaClickClosure extends AroundClosure {
	public CinemaClickClosure(Object[] state) {
		super(state);
	}

	@Override
    public Object run( Object[] args ) {
    	CollocationMoreListener.onCollocationMore((CollocationMoreListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
    	return null;
    }
}

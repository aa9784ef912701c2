/*
 * An AspectJ around-closure whose run ignores its arguments. It passes the stored listener, view
 * and join point to OrderDetailToggleListener.onToggleOrderDetail and returns null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;
import com.galvalio.movie.mvc.controller.MovieConfirmOrderController.OrderDetailToggleListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FilmPhotoViewClickClosure extends AroundClosure {
	public FilmPhotoViewClickClosure(Object[] state) {
		super(state);
	}

	@Override
    public Object run( Object[] args ) {
    	OrderDetailToggleListener.onToggleOrderDetail((OrderDetailToggleListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
    	return null;
    }
}

package com.galvalio.o2o.business.home.controller.findfood;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/**
 * Around closure that runs the body of the store detail click.
 */
public class FindFoodDetailClosure extends org.aspectj.runtime.internal.AroundClosure
{

	public FindFoodDetailClosure(Object[] args) {
		super(args);	
	}

	/**
	 * The args parameter is ignored. State is unpacked as listener, view, join point, and the
	 * result is always null.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		FindFoodDetailClickListener.onClickBody((FindFoodDetailClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}

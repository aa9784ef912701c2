/*
 * Adapts the collect click body to an AspectJ around closure. The constructor stores the packed
 * arguments as state. run casts the listener, view and join point back out of that state, calls
 * FindFoodCollectClickListener.onClickBody and returns null.
 */
package com.galvalio.o2o.business.home.controller.findfood;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/**
 * Around closure that runs the body of the collect click.
 */
public class FindFoodCollectClosure extends org.aspectj.runtime.internal.AroundClosure
{

	public FindFoodCollectClosure(Object[] args) {
		super(args);	
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		FindFoodCollectClickListener.onClickBody((FindFoodCollectClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}

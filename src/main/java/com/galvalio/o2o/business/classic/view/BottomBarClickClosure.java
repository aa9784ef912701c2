/*
 * Around-closure that forwards to BottomBar$2's static click body, using the array captured at
 * construction.
 */
package com.galvalio.o2o.business.classic.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BottomBarClickClosure extends AroundClosure {

	public BottomBarClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// State order is listener, View, JoinPoint; a wrong order fails the casts with
		// ClassCastException.
		BottomBar$2.onClickBody((BottomBar$2)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}

}

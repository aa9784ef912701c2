/*
 * Around-closure that forwards to BottomBar$3's static click body, using the array captured at
 * construction.
 */
package com.galvalio.o2o.business.classic.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BottomBarItemClickClosure extends AroundClosure {

	public BottomBarItemClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// State order is listener, View, JoinPoint; run's own args are not used.
		BottomBar$3.onClickBody((BottomBar$3)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}

}

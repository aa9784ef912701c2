/*
 * Around-closure that forwards to MainTitleBar$1's static handleClick, using the array captured at
 * construction.
 */
package com.galvalio.o2o.business.classic.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainTitleBarClickClosure extends AroundClosure {

	public MainTitleBarClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slots are listener, View, JoinPoint in that order; args is not used.
		MainTitleBar$1.handleClick((MainTitleBar$1)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}

}

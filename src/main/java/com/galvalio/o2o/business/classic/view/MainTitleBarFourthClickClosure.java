/*
 * Around-closure that forwards to MainTitleBar$4's static handleClick, using the array captured at
 * construction.
 */
package com.galvalio.o2o.business.classic.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainTitleBarFourthClickClosure extends AroundClosure {

	public MainTitleBarFourthClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slots are listener, View, JoinPoint in that order; the args of run are not used.
		MainTitleBar$4.handleClick((MainTitleBar$4)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}

}

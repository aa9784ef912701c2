/*
 * Around-closure that runs SearchBar$1's static click body, using the state array supplied at
 * construction.
 */
package com.galvalio.o2o.business.classic.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchBarClickClosure extends AroundClosure {

	public SearchBarClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slots must be listener, View, JoinPoint; run's args are ignored.
		SearchBar$1.onClickBody((SearchBar$1)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}

}

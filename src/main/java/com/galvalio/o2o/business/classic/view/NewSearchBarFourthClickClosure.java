package com.galvalio.o2o.business.classic.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewSearchBarFourthClickClosure extends AroundClosure {

	public NewSearchBarFourthClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Runs NewSearchBar$4's click body. state order is listener, View, JoinPoint, and args is
		// ignored.
		NewSearchBar$4.onClickBody((NewSearchBar$4)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}

}

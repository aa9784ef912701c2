package com.galvalio.o2o.business.classic.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewSearchBarSecondClickClosure extends AroundClosure {

	public NewSearchBarSecondClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Runs NewSearchBar$2's click body. state order is listener, View, JoinPoint, and args is
		// ignored.
		NewSearchBar$2.onClickBody((NewSearchBar$2)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}

}

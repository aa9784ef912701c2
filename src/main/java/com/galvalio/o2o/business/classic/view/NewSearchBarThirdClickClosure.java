package com.galvalio.o2o.business.classic.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewSearchBarThirdClickClosure extends AroundClosure {

	public NewSearchBarThirdClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Runs NewSearchBar$3's click body. state order is listener, View, JoinPoint.
		NewSearchBar$3.onClickBody((NewSearchBar$3)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}

}

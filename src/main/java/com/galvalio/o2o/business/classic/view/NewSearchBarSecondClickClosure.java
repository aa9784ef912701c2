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
		// Runs NewSearchBarCityClickListener's click body. state order is listener, View, JoinPoint, and args is
		// ignored.
		NewSearchBarCityClickListener.onClickBody((NewSearchBarCityClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}

}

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
		// Runs NewSearchBarPayClickListener's click body. state order is listener, View, JoinPoint, and args is
		// ignored.
		NewSearchBarPayClickListener.onClickBody((NewSearchBarPayClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}

}

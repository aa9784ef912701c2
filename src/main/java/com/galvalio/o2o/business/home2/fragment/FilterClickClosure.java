package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Ignores run's argument and calls FilterFragment$7.pickPrettifyTypeFour with the captured listener,
 * view and join point, in that order.
 */
public class FilterClickClosure extends AroundClosure {
	public FilterClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		FilterFragment$7.pickPrettifyTypeFour((FilterFragment$7)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}

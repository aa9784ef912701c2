/*
 * run ignores its args, casts state[0], state[1] and state[2] to listener, View and JoinPoint,
 * passes them to SearchTypeClickListener1.reportAndNavigate and returns null.
 */
package com.galvalio.o2o.business.search.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAdviceClosure1 extends AroundClosure {
	public ClickAdviceClosure1(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		SearchTypeClickListener1.reportAndNavigate((SearchTypeClickListener1) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}

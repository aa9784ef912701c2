/*
 * Around-closure that runs ActivityItemView$1's static click body, using the state array it was
 * given at construction.
 */
package com.galvalio.o2o.business.classic.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityItemViewClickClosure extends AroundClosure {

	public ActivityItemViewClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slots must be listener, View and JoinPoint in that order; the args passed to run are
		// ignored.
		ActivityItemView$1.onClickBody((ActivityItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}

}

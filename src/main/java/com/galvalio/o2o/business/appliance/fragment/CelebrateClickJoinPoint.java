/*
 * Carries the listener, the clicked view and the click's join point so that the event dispatcher's
 * around-click handling can run the celebration action later through run.
 */
package com.galvalio.o2o.business.appliance.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CelebrateClickJoinPoint extends AroundClosure {

	public CelebrateClickJoinPoint(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The indexes must match the array built in CelebrateClickListener.onClick: listener
		// first, then view, then join point.
		CelebrateClickListener.celebrate((CelebrateClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}

}

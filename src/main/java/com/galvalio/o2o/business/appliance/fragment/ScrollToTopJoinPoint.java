/*
 * Carries the listener, the clicked view and the join point, in that array order, for the
 * dispatcher to run the scroll-to-top action through ScrollToTopClickListener.scrollToTop.
 */
package com.galvalio.o2o.business.appliance.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScrollToTopJoinPoint extends AroundClosure {

	public ScrollToTopJoinPoint(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ScrollToTopClickListener.scrollToTop((ScrollToTopClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}

}

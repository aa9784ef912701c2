/*
 * AspectJ around closure whose run passes its stored state to
 * IllegalQueryEmptyView$1.onEmptyViewClick and then returns null.
 */
package com.galvalio.ps.sub.illegalquery.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IllegalQueryEmptyViewClickClosure extends AroundClosure {
	public IllegalQueryEmptyViewClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slots 0, 1 and 2 must hold the receiver, the View and the JoinPoint, in that order.
		IllegalQueryEmptyView$1.onEmptyViewClick((IllegalQueryEmptyView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
	}
}

/*
 * Glue for the AspectJ around-advice: run unpacks the captured state array and passes the listener
 * (index 0), the clicked View (index 1) and the JoinPoint (index 2) to onClickAdvice.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TransitCardClickRunnable extends AroundClosure {
	public TransitCardClickRunnable(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		View cardView = (View) state[1];
		TransitCardOrderItemView$1.onClickAdvice((TransitCardOrderItemView$1) state[0], cardView, (JoinPoint) state[2]);
		return null;
	}
}

/*
 * Around-closure that, when run, forwards to NewSearchBarScanClickListener's static click body,
 * using the array captured at construction.
 */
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
		// Runs NewSearchBarScanClickListener's click body. state order is listener, View, JoinPoint.
		NewSearchBarScanClickListener.onClickBody((NewSearchBarScanClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		// Always returns null because the click body is void; args are never read.
		return null;
	}

}

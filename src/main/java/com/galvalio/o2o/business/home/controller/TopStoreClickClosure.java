/*
 * Lets the click dispatcher run a top-store click by unpacking the listener, view and join point
 * from its state array and calling TopStoreClickListener.performClick.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopStoreClickClosure extends AroundClosure {

	public TopStoreClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		TopStoreClickListener.performClick(
				(TopStoreClickListener) state[ 0 ],
				(View) state[ 1 ], (JoinPoint) state[ 2 ]);
		return null;
	}
}

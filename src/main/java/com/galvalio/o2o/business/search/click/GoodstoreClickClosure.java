/*
 * Holds the listener, clicked view and join point in its state array and, when run, ignores the
 * passed array and calls the static goodstore click handler with them, returning null.
 */
package com.galvalio.o2o.business.search.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodstoreClickClosure extends AroundClosure {
	public GoodstoreClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] state) {
		Object[] args_state = this.state;
		GoodstoreClickListener.handleGoodstoreClick((GoodstoreClickListener)args_state[0], (View)args_state[1], (JoinPoint)args_state[2]);
		return null;
	}
}

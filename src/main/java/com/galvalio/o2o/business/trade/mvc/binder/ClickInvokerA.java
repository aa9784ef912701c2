/*
 * Around-advice closure that, when run, calls
 * CartItemBinder.CartItemDeleteClickListener.handleClick with its stored listener, view and join
 * point.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickInvokerA extends AroundClosure {
	
	public ClickInvokerA(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// run ignores its own arguments. The stored array must hold those three values in that
		// order.
		CartItemBinder.CartItemDeleteClickListener.handleClick((CartItemBinder.CartItemDeleteClickListener) state[0], (View) state[1], (JoinPoint)state[2]);
		return null; 
	}
}

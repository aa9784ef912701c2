/*
 * Closure that reads its state array as listener, view and join point, in that order, and calls
 * CouponClickListener.handleClick with them, returning null.
 */
package com.galvalio.o2o.business.plaza.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponClickClosure extends AroundClosure {
	public CouponClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		CouponClickListener.handleClick(
				(CouponClickListener) state[0], (View) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}

/*
 * AroundClosure whose run ignores its argument and calls OpenUrlClickListener.openUrl with the
 * listener, view and join point stored in state, in that index order.
 */
package com.galvalio.o2o.ffcommon.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenUrlClosure extends AroundClosure {
	public OpenUrlClosure(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		OpenUrlClickListener.openUrl((OpenUrlClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}

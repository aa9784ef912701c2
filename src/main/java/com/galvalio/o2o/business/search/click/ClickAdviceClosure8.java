/*
 * Built by FilmTypeClickListener.onClick; run ignores its args, casts state[0..2] back to that
 * listener, View and JoinPoint, calls handleClick and returns null.
 */
package com.galvalio.o2o.business.search.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAdviceClosure8 extends AroundClosure {
	public ClickAdviceClosure8(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		FilmTypeClickListener.handleClick((FilmTypeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}

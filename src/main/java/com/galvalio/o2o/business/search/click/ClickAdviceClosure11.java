/*
 * run ignores its args, casts state[0], state[1] and state[2] to listener, View and JoinPoint,
 * passes them to GoodsDetailClickListener.trackAndOpenGoodsDetail and returns null.
 */
package com.galvalio.o2o.business.search.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAdviceClosure11 extends AroundClosure {
	public ClickAdviceClosure11(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GoodsDetailClickListener.trackAndOpenGoodsDetail((GoodsDetailClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}

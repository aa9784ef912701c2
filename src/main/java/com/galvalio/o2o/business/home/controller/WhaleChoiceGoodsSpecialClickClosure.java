/*
 * Lets the click dispatcher run a special-goods click by passing the listener, view and join point
 * held in state to WhaleChoiceGoodsSpecialClickListener.performClick.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WhaleChoiceGoodsSpecialClickClosure extends AroundClosure {

	public WhaleChoiceGoodsSpecialClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		WhaleChoiceGoodsSpecialClickListener
				.performClick((WhaleChoiceGoodsSpecialClickListener) state[0],
						(View) state[1], (JoinPoint) state[2]);
		// Returns null. The run arguments are not read, since every input comes from state.
		return null;
	}

}

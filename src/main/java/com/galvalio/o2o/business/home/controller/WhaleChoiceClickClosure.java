/*
 * Run by the click dispatcher. It casts state slot 0 to WhaleChoiceController$1, slot 1 to View
 * and slot 2 to JoinPoint, and passes them to that class's static onClickBody, then returns null.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WhaleChoiceClickClosure extends AroundClosure {
	public WhaleChoiceClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		WhaleChoiceController$1
				.onClickBody((WhaleChoiceController$1) state[0],
						(View) state[1],
						(JoinPoint) state[2]);
		return null;
	}
}

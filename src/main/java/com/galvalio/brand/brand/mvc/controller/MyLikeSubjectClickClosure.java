/*
 * Replays a liked-subject click into MyLikeSubjectClickListener.handleClick when the around-click
 * dispatch runs it.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyLikeSubjectClickClosure extends AroundClosure {

	public MyLikeSubjectClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// Takes listener, view and join point from the constructor's state, in that order,
		// ignoring args.
		MyLikeSubjectClickListener wrapper = (MyLikeSubjectClickListener) this.state[0];
		View v = (View) this.state[1];
		JoinPoint jp=(JoinPoint) this.state[2];
		MyLikeSubjectClickListener.handleClick(wrapper, v, jp);
		return null;
	}

}

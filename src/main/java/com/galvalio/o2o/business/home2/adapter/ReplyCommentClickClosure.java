/*
 * Holds a listener, the clicked View and a JoinPoint in state slots 0 to 2. run ignores its own
 * args, casts the state back, calls UserInfoClickListener.onUserInfoClick and returns null.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReplyCommentClickClosure extends AroundClosure {
	public ReplyCommentClickClosure(Object[] args) {
		super(args);
	}
	
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		UserInfoClickListener.onUserInfoClick((UserInfoClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}

/*
 * Holds a span, the clicked View and a JoinPoint in state slots 0 to 2. run ignores its own args,
 * casts the state back, calls NameSpan.openUserProfile and returns null.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NameSpanClickClosure extends AroundClosure {
	public NameSpanClickClosure(Object[] args) {
		super(args);
	}
	
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ReplyListAdapter.NameSpan.openUserProfile((ReplyListAdapter.NameSpan) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}

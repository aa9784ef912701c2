/*
 * AspectJ AroundClosure that, when run, passes the listener, view and join point held in its state
 * array to TopicCoverClickListener.handleClick and returns null.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicCoverClickClosure extends AroundClosure {

	public TopicCoverClickClosure(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		TopicCoverClickListener.handleClick((TopicCoverClickListener)state[0],
				(View)state[1],
				(JoinPoint)state[2]);		
		return null;
	}
}

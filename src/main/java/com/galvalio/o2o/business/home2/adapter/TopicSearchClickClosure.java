/*
 * AspectJ AroundClosure that, when run, passes the listener, view and join point held in its state
 * array to TopicSearchItemClickListener.handleClick and returns null.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicSearchClickClosure extends AroundClosure {

	public TopicSearchClickClosure(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		TopicSearchItemClickListener
				.handleClick((TopicSearchItemClickListener)state[0],
				(View)state[1],
				(JoinPoint)state[2]);		
		return null;
	}
}

/*
 * AspectJ around closure for the topic link: run ignores args, casts the stored state to listener,
 * view and JoinPoint, and calls BasePublishFragment$6.onTopicClick, returning null.
 */
package com.galvalio.o2o.business.home2.fragment.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicLinkClickClosure extends
		AroundClosure {
	public TopicLinkClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		Object ret = null;
		BasePublishFragment$6.onTopicClick((BasePublishFragment$6)state[0], (View)state[1], (JoinPoint)state[2]);
		return ret;
	}
}

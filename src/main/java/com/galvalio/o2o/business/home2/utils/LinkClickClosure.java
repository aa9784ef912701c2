/*
 * Holds the span, the clicked view and the join point in that order, so that EventDispatcher's
 * click handling can run the link action; run unpacks them and calls openTopicLink.
 */
package com.galvalio.o2o.business.home2.utils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LinkClickClosure extends AroundClosure {

    public LinkClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TopicLinkSpan.openTopicLink((TopicLinkSpan)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}

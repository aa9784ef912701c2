/*
 * Closure that, when run, passes the listener, view and join point stored at state indexes 0, 1
 * and 2 to TopicTitleClickListener.openFollowPage.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttentionTopicClickClosure extends AroundClosure {

	public AttentionTopicClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TopicTitleClickListener.openFollowPage((TopicTitleClickListener)state[0],(View)state[1], (JoinPoint)state[2]);
        // The wrapped call returns nothing, so run returns null.
        return null;
    }
}

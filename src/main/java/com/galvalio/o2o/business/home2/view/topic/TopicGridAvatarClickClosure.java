/*
 * Closure that, when run, passes the listener, view and join point at state indexes 0, 1 and 2 to
 * AvatarClickListener.openAuthorProfile; returns null.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicGridAvatarClickClosure extends AroundClosure {

	public TopicGridAvatarClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AvatarClickListener.openAuthorProfile((AvatarClickListener)state[0],(View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

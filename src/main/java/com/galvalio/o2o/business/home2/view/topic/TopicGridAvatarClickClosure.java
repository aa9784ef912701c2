package com.galvalio.o2o.business.home2.view.topic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls AvatarClickListener.openAuthorProfile with the constructor state. The argument passed to
 * run is not read.
 */
public class TopicGridAvatarClickClosure extends AroundClosure {

	public TopicGridAvatarClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1 = this.state;
        AvatarClickListener.openAuthorProfile((AvatarClickListener)state1[0],(View)state1[1], (JoinPoint)state1[2]);
        return null;
    }
}

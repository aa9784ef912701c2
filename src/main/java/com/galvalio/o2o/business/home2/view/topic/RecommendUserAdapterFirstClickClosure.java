package com.galvalio.o2o.business.home2.view.topic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls RecommendUserAvatarClickListener.openBlog. The state slots must hold listener, View and
 * JoinPoint, in that order.
 */
public class RecommendUserAdapterFirstClickClosure extends AroundClosure {

	public RecommendUserAdapterFirstClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1 = this.state;
        AvatarClickListener.openBlog((AvatarClickListener)state1[0],(View)state1[1], (JoinPoint)state1[2]);
        return null;
    }
}

package com.galvalio.o2o.business.home2.view.topic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls FollowClickListener.onFollowClick. The state slots must hold listener, View and JoinPoint,
 * in that order.
 */
public class RecommendUserAdapterSecondClickClosure extends AroundClosure {

	public RecommendUserAdapterSecondClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1 = this.state;
        FollowClickListener.onFollowClick((FollowClickListener)state1[0],(View)state1[1], (JoinPoint)state1[2]);
        return null;
    }
}

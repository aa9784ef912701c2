package com.galvalio.o2o.business.home2.view.topic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls UpdateClickListener.update. The state slots must hold listener, View and JoinPoint, in
 * that order.
 */
public class RecommendUserSecondClickClosure extends AroundClosure {

	public RecommendUserSecondClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1 = this.state;
        UpdateClickListener.update((UpdateClickListener)state1[0],(View)state1[1], (JoinPoint)state1[2]);
        return null;
    }
}

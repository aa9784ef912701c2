/*
 * Closure that, when run, passes the listener, view and join point at state indexes 0, 1 and 2 to
 * UpdateClickListener.update; returns null.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendUserSecondClickClosure extends AroundClosure {

	public RecommendUserSecondClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UpdateClickListener.update((UpdateClickListener)state[0],(View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

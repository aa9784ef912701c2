/*
 * Closure that, when run, calls onClick on the listener at state index 0 with the view at index 1;
 * args is ignored.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendTopicClickClosure extends AroundClosure {

	public RecommendTopicClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((View.OnClickListener)state[0]).onClick((View)state[1]);
        return null;
    }
}

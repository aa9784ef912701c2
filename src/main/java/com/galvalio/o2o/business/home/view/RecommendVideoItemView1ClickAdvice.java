/*
 * Replays a click for AspectJ. It passes state entries 0, 1 and 2, cast to
 * RecommendVideoItemViewClickListener, View and JoinPoint, to that listener class's static advice
 * method.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class RecommendVideoItemView1ClickAdvice extends AroundClosure {
    public RecommendVideoItemView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecommendVideoItemViewClickListener.advice((RecommendVideoItemViewClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure: runs RecommendARItemClickListener.onClickBody with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class RecommendARItemClosure extends AroundClosure {
    public RecommendARItemClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecommendARItemClickListener.onClickBody((RecommendARItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package com.galvalio.o2o.business.home.view.recommend;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure: runs RecommendNewsView$1$1.onClickBody with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class NewsPopupClickClosure extends AroundClosure {
    public NewsPopupClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecommendNewsView$1$1.onClickBody((RecommendNewsView$1$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

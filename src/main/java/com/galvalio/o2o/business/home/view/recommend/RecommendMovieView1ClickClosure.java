/*
 * AspectJ around-closure for a click. run ignores its argument and passes the listener, view and
 * join point held in state slots 0, 1 and 2 to RecommendMovieView$1.onClickBody, then returns
 * null.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class RecommendMovieView1ClickClosure extends AroundClosure {
    public RecommendMovieView1ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        RecommendMovieView$1.onClickBody((RecommendMovieView$1) this.state[0], (View) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}

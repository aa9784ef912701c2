/*
 * AspectJ around-closure for a click. run ignores its argument and casts state slots 0, 1 and 2 to
 * the listener, view and join point, then passes them to
 * RecommendNewsMultigraphView$1$1.onClickBody and returns null.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class RecommendNewsMultigraphView11ClickClosure extends AroundClosure {
    public RecommendNewsMultigraphView11ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        RecommendNewsMultigraphView$1$1.onClickBody((RecommendNewsMultigraphView$1$1) this.state[0], (View) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}

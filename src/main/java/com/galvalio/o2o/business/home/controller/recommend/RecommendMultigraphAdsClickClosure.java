/*
 * Carries one three-image ad click into the around advice; run casts the saved listener, view and
 * JoinPoint back out and calls MultigraphAdsClickListener.handleClick.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendMultigraphAdsClickClosure extends AroundClosure {

    public RecommendMultigraphAdsClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is not read. State order (listener, view, joinPoint) is fixed by
        // MultigraphAdsClickListener.onClick.
        Object[] state = this.state;
        org.aspectj.lang.JoinPoint joinPoint;
        android.view.View view;
        MultigraphAdsClickListener listener;
        listener = (MultigraphAdsClickListener)state[0];
        view = (android.view.View)state[1];
        joinPoint = (JoinPoint)state[2];

        MultigraphAdsClickListener.handleClick(listener, view, joinPoint);

        return null;
    }
}

package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-click closure of BackToTopClickListener for the recommend list's back-to-top button.
 */
public class RecommendFragment4Invoker extends AroundClosure {
    public RecommendFragment4Invoker(Object[] args) {
        super(args);
    }

    /**
     * The state order matches the array built in BackToTopClickListener.onClick: listener,
     * view, join point.
     */
    @Override
    public Object run(Object[] args) {
        BackToTopClickListener.onBackToTopAdvice((BackToTopClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}

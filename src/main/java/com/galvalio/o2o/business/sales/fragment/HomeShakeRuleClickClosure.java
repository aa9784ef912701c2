package com.galvalio.o2o.business.sales.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs HomeShakeRuleListener.onClickAction when the click dispatcher proceeds.
 */
public class HomeShakeRuleClickClosure extends AroundClosure {

    public HomeShakeRuleClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State is ordered listener, view, join point.
        HomeShakeRuleListener.onClickAction((HomeShakeRuleListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

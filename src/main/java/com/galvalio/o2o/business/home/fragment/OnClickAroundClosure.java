package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-click closure of DiscoveryFoodStoreFragment$1 (the topic button).
 */
public class OnClickAroundClosure extends AroundClosure {
    public OnClickAroundClosure(Object[] args) {
        super(args);
    }

    /**
     * The state order matches the array built in DiscoveryFoodStoreFragment$1.onClick: listener,
     * view, join point. The result is always null.
     */
    @Override
    public Object run(Object[] args) {
        DiscoveryFoodStoreFragment$1.onClickAdvice((DiscoveryFoodStoreFragment$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}

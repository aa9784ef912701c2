package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-click closure of FoodMapShopContainer$1 (the container swallows taps).
 */
public class FoodMapShopContainerClickClosure extends AroundClosure {
    public FoodMapShopContainerClickClosure(Object[] args) {
        super(args);
    }

    /**
     * The state order matches the array built in FoodMapShopContainer$1.onClick: listener, view,
     * join point. The result is always null.
     */
    @Override
    public Object run(Object[] args) {
        FoodMapShopContainer$1.handleClick((FoodMapShopContainer$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}

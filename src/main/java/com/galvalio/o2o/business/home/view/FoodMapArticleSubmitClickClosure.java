package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-click closure of FoodMapShopContainer$3 (the article button of the store card).
 */
public class FoodMapArticleSubmitClickClosure extends AroundClosure {
    public FoodMapArticleSubmitClickClosure(Object[] args) {
        super(args);
    }

    /**
     * The state order matches the array built in FoodMapShopContainer$3.onClick: listener,
     * view, join point. The result is always null.
     */
    @Override
    public Object run(Object[] args) {
        FoodMapShopContainer$3.handleClick((FoodMapShopContainer$3) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}

/*
 * Around-closure whose run reads state, not its args. It passes FoodMapShopContainer$2, the
 * clicked View and the JoinPoint to the static handleClick of that class.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class FoodMapShopContainer2ClickAdvice extends AroundClosure {
    public FoodMapShopContainer2ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FoodMapShopContainer$2.handleClick((FoodMapShopContainer$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

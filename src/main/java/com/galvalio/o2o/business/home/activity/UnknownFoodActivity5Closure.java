package com.galvalio.o2o.business.home.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UnknownFoodActivity5Closure extends AroundClosure {
    public UnknownFoodActivity5Closure(Object[] args) {
        super(args);
    }

    /**
     * The state order matches the array built in UnknownFoodActivity$5.onClick: listener, view,
     * join point. The result is always null.
     */
    @Override
    public Object run(Object[] args) {
        UnknownFoodActivity$5.refreshIfEnabled((UnknownFoodActivity$5) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}

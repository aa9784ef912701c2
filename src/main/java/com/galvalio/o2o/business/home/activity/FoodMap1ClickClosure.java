/*
 * Lets the around advice started in FoodMapActivity$1.onClick run finishActivity through
 * AroundClosure.run.
 */
package com.galvalio.o2o.business.home.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodMap1ClickClosure extends AroundClosure {
    public FoodMap1ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state is the array onClick built, {this, view, joinPoint}; the args parameter is not
        // read.
        FoodMapActivity$1.finishActivity((FoodMapActivity$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}

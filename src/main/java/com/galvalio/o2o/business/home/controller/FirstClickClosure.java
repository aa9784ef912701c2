/*
 * Carries a DishCollectClickListener, the clicked view and a join point, and run passes them in
 * that order to DishCollectClickListener.handleFollowClick.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class FirstClickClosure extends AroundClosure {


    public FirstClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object out__state[] = this.state;
        // args is ignored and null is always returned; the state order must match these casts.
        DishCollectClickListener.handleFollowClick((com.galvalio.o2o.business.home.controller.DishCollectClickListener)out__state[0], (View)out__state[1], (org.aspectj.lang.JoinPoint)out__state[2]);
        return null;
    }
}

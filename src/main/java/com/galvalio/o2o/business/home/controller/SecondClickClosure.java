/*
 * Carries a DishDetailClickListener, the clicked view and a join point, and run passes them in
 * that order to DishDetailClickListener.handleTopicClick.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class SecondClickClosure extends AroundClosure {


    public SecondClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object out__state[] = this.state;
        // args is ignored and null is always returned; the state order must match these casts.
        DishDetailClickListener.handleTopicClick((com.galvalio.o2o.business.home.controller.DishDetailClickListener)out__state[0], (View)out__state[1], (org.aspectj.lang.JoinPoint)out__state[2]);
        return null;
    }
}

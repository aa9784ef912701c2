/*
 * When run, calls onClick on the View.OnClickListener in state[0] with the View in state[1].
 * Nothing else in the captured array is read, and null is returned.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class FoodExperiencerClickClosure extends AroundClosure {
    public FoodExperiencerClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((View.OnClickListener)state[0]).onClick((View)state[1]);
        return null;
    }
}

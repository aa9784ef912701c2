/*
 * An AspectJ around-closure that keeps the listener, view and join point in its state array. When
 * run, it calls DialogFoodClickListener.trialClick with them.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TrialClickRunner extends AroundClosure {

    public TrialClickRunner(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is not read; the values come from the array given to the constructor.
        Object[] state = this.state;
        DialogFoodClickListener.trialClick((DialogFoodClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}

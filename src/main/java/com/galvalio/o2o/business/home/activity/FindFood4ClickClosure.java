/*
 * Holds one FindFoodActivity$4 click so that around advice can replay it through run.
 */
package com.galvalio.o2o.business.home.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindFood4ClickClosure extends AroundClosure {
    public FindFood4ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored; all three values come from the constructor's array, cast
        // by slot.
        FindFoodActivity$4.runClickAction((FindFoodActivity$4) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}

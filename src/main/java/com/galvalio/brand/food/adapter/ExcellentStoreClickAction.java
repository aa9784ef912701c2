/*
 * Around-advice closure for the featured-store click: it keeps the listener, the clicked view and
 * the join point, and run passes all three to the featured-store advice.
 */
package com.galvalio.brand.food.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExcellentStoreClickAction extends AroundClosure {

    public ExcellentStoreClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on the state order set in ExcellentStoreClickListener.onClick; the run
        // arguments are ignored.
        ExcellentStoreClickListener.onExcellentClickAdvice((ExcellentStoreClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

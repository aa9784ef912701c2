/*
 * Around-closure that, when the click aspect proceeds, runs PlazaClickListener.handleClick with
 * its stored listener, view and join point.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlazaClickAction extends AroundClosure {
    public PlazaClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes 0, 1 and 2 must match the args array built in PlazaClickListener.onClick.
        Object[] state = this.state;
        PlazaClickListener.handleClick((PlazaClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Around-closure that, when the click aspect proceeds, runs StoreOtherClickListener.handleClick
 * with its stored listener, view and join point.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreOtherClickAction extends AroundClosure {
    public StoreOtherClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes 0, 1 and 2 must match the args array built in StoreOtherClickListener.onClick.
        Object[] state = this.state;
        StoreOtherClickListener.handleClick((StoreOtherClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

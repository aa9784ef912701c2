/*
 * Around-closure that, when the click aspect proceeds, runs StoreClickListener.handleClick with
 * its stored listener, view and join point.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreClickAction extends AroundClosure {
    public StoreClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes 0, 1 and 2 must match the args array built in StoreClickListener.onClick.
        Object[] state = this.state;
        StoreClickListener.handleClick((StoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Around-closure for AspectJ: run reads its stored state as a ShoppingZoneListActivity$1, a View
 * and a JoinPoint, in that order, passes them to ShoppingZoneListActivity$1.onClick, and returns
 * null.
 */
package com.galvalio.o2o.business.supermarket.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShoppingZoneListClickClosure extends AroundClosure {
    public ShoppingZoneListClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] jpArgs) {
        Object[] state = this.state;
        ShoppingZoneListActivity$1.onClick((ShoppingZoneListActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

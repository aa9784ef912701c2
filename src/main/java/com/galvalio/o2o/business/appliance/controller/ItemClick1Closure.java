/*
 * Closure for ItemClickListener's click. run ignores its argument array and passes the listener,
 * view and join point stored at construction to openPurchase, then returns null.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClick1Closure extends AroundClosure {
    public ItemClick1Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ItemClickListener.openPurchase((ItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
